/*
 * Holds the application's name, version and vendor as static strings.
 */
package Class;

public class ConfigValue
{
	public static String AppNAme="Knock Knock !! Open the Door";
	public static String AppVer="Version 1.0";
	public static String VenderName="ExampleStudio";
}
