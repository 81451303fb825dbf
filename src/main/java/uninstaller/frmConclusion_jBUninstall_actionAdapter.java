/*
 * Passes each action event from the conclusion frame's Finish button to that frame's handler,
 * which ends the program.
 */
package uninstaller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmConclusion_jBUninstall_actionAdapter implements ActionListener {
	frmConclusion adaptee;

	frmConclusion_jBUninstall_actionAdapter(frmConclusion adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jBUninstall_actionPerformed(e);
	}
}
