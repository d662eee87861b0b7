/*
 * Stores name/value strings in one RMS record store, each record written as "#name#value". Get
 * scans the records, Set rewrites matching records or falls back to Add, and Add appends a record.
 * Each call opens and closes the store itself.
 */
package Class;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration
{

    private Configuration()
    {}

    private static String recordStoreName = "loveSMS_11";
    private static RecordStore recordStore;


    /**
     * Returns the text after the marker in the last record that contains it, "" when no record
     * matches, and null if the store throws.
     */
    public static String Get(String name)
    {

	String value = "";
	try
	{

	    recordStore = RecordStore.openRecordStore(recordStoreName, true);

	    // Record ids are read as 1 to getNumRecords.
	    for (int index = 1; index <= recordStore.getNumRecords(); index++)
	    {

		String comparer = "#" + name + "#";
		// Bytes are decoded with the platform default encoding, matching getBytes in Set and Add.
		String data = new String(recordStore.getRecord(index));
		if (data.indexOf(comparer) >= 0)
		{

		    value = data.substring(data.indexOf(comparer) +
			comparer.length());
		}

	    }

	    recordStore.closeRecordStore();
	    return value;

	}

	catch (RecordStoreException e)
	{

	}
	return null;

    }

    /**
     * Every matching record is overwritten. If none matched, newValue stays empty and Add appends
     * a new record. Returns "" on success or the exception's message.
     */
    public static String Set(String name, String value)
    {

	String newValue = "";
	try
	{

	    recordStore = RecordStore.openRecordStore(recordStoreName, true);
	    for (int index = 1; index <= recordStore.getNumRecords(); index++)
	    {

		String comparer = "#" + name + "#";
		String data = new String(recordStore.getRecord(index));

		if (data.indexOf(comparer) >= 0)
		{

		    newValue = "#" + name + "#" + value;
		    recordStore.setRecord(index, newValue.getBytes(), 0,
			newValue.getBytes().length);

		}
	    }

	    recordStore.closeRecordStore();
	    if (newValue == "")
		Add(name, value);

	    return "";

	}

	catch (RecordStoreException e)
	{

	    return e.getMessage();

	}

    }

    public static String Add(String name, String value)
    {

	try
	{

	    recordStore = RecordStore.openRecordStore(recordStoreName, true);
	    String pairStream = "#" + name + "#" + value;
	    recordStore.addRecord(pairStream.getBytes(), 0,
		pairStream.getBytes().length);

	    recordStore.closeRecordStore();
	    return "";

	}
	catch (RecordStoreException e)
	{

	    return e.getMessage();

	}
    }
}
