/*
 * Shows the last step of the uninstall wizard: a fixed-size, centered frame that names the removed
 * application, taken from the first line of uninstall.jsu, and asks the user to delete the install
 * directory by hand. The frame is built and shown inside the constructor. Finish and the close box
 * both end the JVM, which then carries out the deletes queued earlier with deleteOnExit.
 */
package uninstaller;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public class frmConclusion extends JFrame
{
	JLabel jLabel1 = new JLabel();
	JTextArea jTextArea1 = new JTextArea();
	JButton jBCancel = new JButton();
	JButton jBUninstall = new JButton();
	JLabel jlImage = new JLabel();

	/**
	 * An exception from jbInit, such as a missing uninstall.jsu, is printed and not rethrown, so
	 * the caller still gets the instance.
	 */
	public frmConclusion() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		//Strings
		String applicationTitle = getApplicationName();
		//Set values
		this.setTitle("Uninstall");
		this.setResizable(false);
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		jLabel1.setFont(new Font("Arial", Font.BOLD, 20));
		jLabel1.setText("Uninstall Completed ");
		jLabel1.setBounds(new Rectangle(140, 13, 351, 40));
		this.setLocale(Locale.getDefault());
		// With no layout manager, every component depends on the fixed bounds set in this method.
		this.getContentPane().setLayout(null);
		jTextArea1.setFont(new Font("Arial", Font.PLAIN, 12));
		jTextArea1.setOpaque(false);
		jTextArea1.setToolTipText("");
		jTextArea1.setEditable(false);
		jTextArea1.setText(
                        applicationTitle + " has been removed from your system.\n\n" +
                        "We're sorry that you do not want " + applicationTitle + " on your computer anymore. " + "\n\n\n" +
                        "Please note that you will need to manually " +
                        "delete the directory in which this product was installed." +
                        "\n\n\n" +
                        "Please click \"Finish\" to conclude this wizard."
                        );
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setBounds(new Rectangle(141, 74, 348, 207));
		jBCancel.setBounds(new Rectangle(152, 301, 100, 28));
		jBCancel.setEnabled(false);
		jBCancel.setText("Cancel");
		jBUninstall.setBounds(new Rectangle(377, 301, 100, 28));
		jBUninstall.setText("Finish");
		jBUninstall.addActionListener(new frmConclusion_jBUninstall_actionAdapter(this));
		jlImage.setToolTipText("");
		jlImage.setBounds(new Rectangle(11, 2, 120, 335));
		ImageIcon icon = new ImageIcon(getClass().getResource("Sidebar.png"));
		jlImage.setIcon(icon);
		//Add the views
		this.getContentPane().add(jTextArea1, null);
		this.getContentPane().add(jBCancel, null);
		this.getContentPane().add(jBUninstall, null);
		this.getContentPane().add(jlImage, null);
		this.getContentPane().add(jLabel1, null);
		this.setSize(500,370);
		//Center the frame
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: on a 1920x1080 screen the 500x370 frame is placed at (710, 355); clamping the
		// size first keeps the offset at zero rather than negative on a smaller screen.
		Dimension frameSize = this.getSize();
		if(frameSize.height>screenSize.height) {frameSize.height=screenSize.height;}
		if(frameSize.width>screenSize.width) {frameSize.width=screenSize.width;}
		this.setLocation((screenSize.width-frameSize.width)/2,(screenSize.height-frameSize.height)/2);
		this.setVisible(true);
	}

	/**
	 * Returns the first line of uninstall.jsu, resolved against the working directory; for an
	 * empty file readLine gives null and the text shows "null" as the name.
	 */
	String getApplicationName() throws IOException {
		//Get the first line of uninstall.jsu, which is the name of the application
		FileReader fr = new FileReader("uninstall.jsu");
		BufferedReader br = new BufferedReader(fr);
		String temp = br.readLine();
		br.close();
		fr.close();
		return temp;
	}

	void jBUninstall_actionPerformed(ActionEvent e) {
		// Exiting lets the JVM carry out the file deletions that were queued with deleteOnExit
		// during the uninstall.
		System.exit(0);
	}

}
