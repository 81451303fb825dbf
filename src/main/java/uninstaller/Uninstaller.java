/*
 * Starts the uninstall wizard by showing its introduction window centred on screen.
 */
package uninstaller;

public class Uninstaller
{
	public static void main(String[] args) {
		frmIntroduction frame = new frmIntroduction();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}
}
