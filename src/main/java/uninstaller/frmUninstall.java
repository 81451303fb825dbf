/*
 * Shows a progress window and removes the files listed in uninstall.jsu, all from within its
 * constructor. jbInit lays out and shows the frame, reads every line after the first as a path,
 * and then deleteFiles tries each path in order. Paths that cannot be deleted right away, and
 * uninstall.jsu itself, are queued with deleteOnExit. Once the loop ends, it opens the conclusion
 * frame and disposes itself.
 */
package uninstaller;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

public class frmUninstall extends JFrame
{
	JLabel jLabel1 = new JLabel();
	JButton jBCancel = new JButton();
	JButton jBUninstall = new JButton();
	JLabel jlImage = new JLabel();
	JProgressBar jProgressBar1 = new JProgressBar();
	JLabel jLabel2 = new JLabel();

	public frmUninstall()
	{
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		//Set values
		this.setTitle("Uninstall");
		this.setResizable(false);
		// Closing the window is ignored and both buttons are disabled, so the user cannot
		// interrupt the run.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		jLabel1.setFont(new Font("Arial", Font.BOLD, 20));
		jLabel1.setText("Uninstalling...");
		jLabel1.setBounds(new Rectangle(140, 13, 351, 40));
		this.setLocale(Locale.getDefault());
		this.getContentPane().setLayout(null);
		jBCancel.setBounds(new Rectangle(152, 301, 100, 28));
		jBCancel.setEnabled(false);
		jBCancel.setText("Cancel");
		jBUninstall.setBounds(new Rectangle(377, 301, 100, 28));
		jBUninstall.setEnabled(false);
		jBUninstall.setText("Continue");
		jlImage.setToolTipText("");
		jlImage.setBounds(new Rectangle(11, 2, 120, 335));
		ImageIcon icon = new ImageIcon(getClass().getResource("Sidebar.png"));
		jlImage.setIcon(icon);
		jProgressBar1.setBounds(new Rectangle(140, 189, 339, 24));
		jLabel2.setToolTipText("");
		jLabel2.setText("Progress:");
		jLabel2.setBounds(new Rectangle(140, 164, 319, 22));
		//Add the views
		this.getContentPane().add(jBCancel, null);
		this.getContentPane().add(jBUninstall, null);
		this.getContentPane().add(jlImage, null);
		this.getContentPane().add(jLabel1, null);
		this.getContentPane().add(jLabel2, null);
		this.getContentPane().add(jProgressBar1, null);
		this.setSize(500,370);
		//Center the frame
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = this.getSize();
		if(frameSize.height>screenSize.height) {frameSize.height=screenSize.height;}
		if(frameSize.width>screenSize.width) {frameSize.width=screenSize.width;}
		this.setLocation((screenSize.width-frameSize.width)/2,(screenSize.height-frameSize.height)/2);
		// The frame is shown before deletion starts, and the whole file list is read before
		// deleteFiles begins.
		this.setVisible(true);
		//Begin deletion
		deleteFiles(listFilesToDelete());
	}

	ArrayList listFilesToDelete() throws IOException {
		ArrayList alTemp = new ArrayList();
		FileReader fr = new FileReader("uninstall.jsu");
		BufferedReader br = new BufferedReader(fr);
		String temp = "";
		// The first line holds the application name, not a path.
		br.readLine(); //Skip the first line
		while ((temp = br.readLine()) != null) {
			if(temp.startsWith("[pathtoInstall]")) {
				// Keeps the text from index 16 on, dropping the 15-character marker plus the one
				// character after it; "[pathtoInstall]Xa.txt" becomes "a.txt".
				alTemp.add(temp.substring("[pathtoInstall]".length()+1, temp.length()));
			} else {alTemp.add(temp);}
		}
		br.close();
		fr.close();
		return alTemp;
	}

	void deleteFiles(ArrayList files) {
		//Count progress
		jProgressBar1.setMaximum(files.size());
		jProgressBar1.setMinimum(0);
		jProgressBar1.setValue(0);

		for(int i=0;i<files.size();i++) {
			String fileLocation = (String)files.get(i);
			File f = new File(fileLocation);
			try {
				// delete returns false rather than throwing when a file cannot be removed; in both
				// cases the path is queued for removal at JVM exit.
				if (!f.delete()) {
					f.deleteOnExit();
				}
			} catch (Exception e) {
				//Error occured, therefore, use deleteOnExit() method
				f.deleteOnExit();
			}
			jProgressBar1.setValue(jProgressBar1.getValue()+1);
		}

		//Delete uninstall.jsu itself
		File f = new File("uninstall.jsu");
		// The list file is only queued, not deleted now; it goes when the JVM exits from the
		// conclusion frame.
		f.deleteOnExit();

		new frmConclusion();
		this.dispose();
	}
}
