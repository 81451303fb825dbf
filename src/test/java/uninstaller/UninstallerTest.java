/*
 * Tests drive the uninstall wizard end to end in a child JVM whose working directory is a
 * temporary folder holding a fake installation and its uninstall.jsu list. The child clicks the
 * buttons named by its arguments, then prints each frame, its labels, texts and progress, and the
 * names left in the folder, before exiting with 2. An exit code of 0 therefore shows that the
 * wizard ended the process first.
 */
package uninstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UninstallerTest
{
	/**
	 * A fresh folder per test, used as the child's working directory so relative paths in
	 * uninstall.jsu resolve inside it.
	 */
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Combined output of the last child, matched by the assertions and shown as their failure
	 * message.
	 */
	String output;

	//Lays out an installed product, starts the wizard there in a child java, presses the buttons and returns its exit code
	int run(String... buttons) throws Exception {
		File dir = folder.getRoot();
		new File(dir, "bin").mkdir();
		Files.writeString(new File(dir, "bin/app.jar").toPath(), "jar");
		Files.writeString(new File(dir, "readme.txt").toPath(), "readme");
		// The first line is the product name; the path lines include a prefixed path, a missing
		// file and the directory bin after its content.
		Files.writeString(new File(dir, "uninstall.jsu").toPath(),
			"Demo App\n[pathtoInstall]/bin/app.jar\nreadme.txt\nnot-there.txt\nbin\n");
		// Same java and classpath as the test JVM, running this class's main with the button names
		// as arguments.
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
			"-cp", System.getProperty("java.class.path"), UninstallerTest.class.getName()));
		command.addAll(Arrays.asList(buttons));
		Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
		// Reading to the end before waitFor keeps the child from blocking on a full output pipe.
		output = new String(p.getInputStream().readAllBytes());
		return p.waitFor();
	}

	//The child: starts the wizard, presses the buttons on the window showing, prints every window and what is left, exits with 2
	public static void main(String[] buttons) throws Exception {
		Uninstaller.main(buttons);
		// Clicks and reads happen on the event thread, after everything queued by opening the
		// wizard.
		SwingUtilities.invokeAndWait(() -> {
			for (String button : buttons) {
				for (Frame f : Frame.getFrames()) {
					if (!f.isShowing()) continue;
					// On the introduction, "Cancel" clicks jBCancel and any other name clicks
					// jBUninstall.
					if (f instanceof frmIntroduction) (button.equals("Cancel") ? ((frmIntroduction)f).jBCancel : ((frmIntroduction)f).jBUninstall).doClick();
					else if (button.equals("Close")) f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
					else ((frmConclusion)f).jBUninstall.doClick();
					// Only the first showing frame takes each press, so each name gives exactly
					// one click.
					break;
				}
			}
			// Hidden frames are listed too, printed as closed.
			for (Frame f : Frame.getFrames()) {
				System.out.println(f.getClass().getSimpleName() + (f.isShowing() ? " shown" : " closed"));
				for (Component c : ((JFrame)f).getContentPane().getComponents()) {
					if (c instanceof JLabel) System.out.println(((JLabel)c).getText());
					if (c instanceof JTextComponent) System.out.println(((JTextComponent)c).getText());
					if (c instanceof JProgressBar) System.out.println("progress " + ((JProgressBar)c).getValue() + " of " + ((JProgressBar)c).getMaximum());
				}
			}
			// The sort keeps the printed list order stable for the assertions.
			String[] left = new File(".").list();
			Arrays.sort(left);
			System.out.println("left " + Arrays.toString(left));
		});
		System.exit(2);
	}

	@Test public void startShowsTheProductNamedInUninstallJsu() throws Exception {
		int exit = run();
		assertEquals(output, 2, exit);
		assertTrue(output, output.contains("frmIntroduction shown"));
		assertTrue(output, output.contains("\nUninstall Demo App\n"));
		assertTrue(output, output.contains("Welcome to the uninstaller for Demo App. This program will remove Demo App from your computer."));
	}

	@Test public void cancelExitsAndRemovesNothing() throws Exception {
		int exit = run("Cancel");
		assertEquals(output, 0, exit);
		for (String name : new String[] {"uninstall.jsu", "readme.txt", "bin/app.jar"}) {
			assertTrue(name, new File(folder.getRoot(), name).exists());
		}
	}

	@Test public void uninstallRemovesEveryListedPathAndOpensTheConclusion() throws Exception {
		int exit = run("Uninstall");
		assertEquals(output, 2, exit);
		assertTrue(output, output.contains("frmIntroduction closed"));
		assertTrue(output, output.contains("frmUninstall closed"));
		// Four path lines follow the name, missing file included, so the bar ends at 4.
		assertTrue(output, output.contains("progress 4 of 4"));
		assertTrue(output, output.contains("frmConclusion shown\nDemo App has been removed from your system."));
		assertTrue(output, output.contains("\nUninstall Completed \nleft"));
		// not-there.txt never existed, so only the list file remains.
		assertTrue(output, output.contains("left [uninstall.jsu]"));
	}

	@Test public void finishOrClosingTheConclusionExitsAndRemovesUninstallJsu() throws Exception {
		for (String last : new String[] {"Finish", "Close"}) {
			// Each pass calls run again, which writes uninstall.jsu and the other files again.
			int exit = run("Uninstall", last);
			assertEquals(output, 0, exit);
			assertFalse(last, new File(folder.getRoot(), "uninstall.jsu").exists());
		}
	}

	@Test public void listFilesToDeleteSkipsTheNameAndStripsPathtoInstallWithOneSeparator() throws Exception {
		// Written in the test JVM's working directory, not the temporary folder.
		Files.writeString(new File("uninstall.jsu").toPath(), "Demo App\n[pathtoInstall]/bin/app.jar\n[pathtoInstall]\\lib\nreadme.txt\n");
		// An empty jbInit lets listFilesToDelete be called on its own.
		frmUninstall form = new frmUninstall() {
			void jbInit() {}
		};
		// The name line is dropped and both "[pathtoInstall]/" and "[pathtoInstall]\" lose the
		// prefix with one separator.
		assertEquals(Arrays.asList("bin/app.jar", "lib", "readme.txt"), form.listFilesToDelete());
	}
}
