/*
 * Named colours as 24-bit ints in 0xRRGGBB form. As interface fields they are implicitly public,
 * static and final, so implementing classes can use the names unqualified.
 */
package Class;

public interface  Color {

	final int	BLACK				= 0x000000;
	final int	WHITE				= 0xFFFFFF;
	final int	PINK				= 0xFF00FF;
	final int	CYAN				= 0x00FFFF;
	final int	BLUE				= 0x0000FF;
	final int	DARKBLUE			= 0x000000A0;
    final int    LIGHTGREEN    = 0xADD8E6;
	final int	PURPLE				= 0x800080;
	final int	YELLOW				= 0xFFFF00;
	final int	LIME				= 0x00FF00;
	final int	FUSCHIA				= 0xFF00FF;
	final int	SILVER				= 0xC0C0C0;
	final int	GREY				= 0x808080;
	final int	ORANGE				= 0xFFA500;
    final int    BROWN    = 0xA52A2A;
	final int	MAROON				= 0x800000;
	final int	GREEN				= 0x008000;
    final int    OLIVE = 0x808000;

}
