/*
 * Passes each action event from the introduction frame's Cancel button to that frame's handler,
 * which exits the program.
 */
package uninstaller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmIntroduction_jBCancel_actionAdapter implements ActionListener {
	frmIntroduction adaptee;

	frmIntroduction_jBCancel_actionAdapter(frmIntroduction adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jBCancel_actionPerformed(e);
	}
}
