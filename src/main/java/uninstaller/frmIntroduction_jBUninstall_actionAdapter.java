/*
 * Passes each action event from the introduction frame's Uninstall button to that frame's handler,
 * which opens the deletion window.
 */
package uninstaller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmIntroduction_jBUninstall_actionAdapter implements ActionListener {
	frmIntroduction adaptee;

	frmIntroduction_jBUninstall_actionAdapter(frmIntroduction adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jBUninstall_actionPerformed(e);
	}
}
