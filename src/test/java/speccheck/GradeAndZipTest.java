/*
 * Checks the report format and point totals of grade on small annotated classes, then drives
 * testAndZip on the Swing thread and reads the result back from its window and its zip. Both
 * window tests find their frame by its title and dispose of it at the end.
 */
package speccheck;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipFile;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Test;

import mini1.SpecChecker;

/**
 * Tests grading and the submission run. The window tests need a display (xvfb-run gives one).
 */
public class GradeAndZipTest {

	/**
	 * Relative to the working folder, so these tests must run from the project root.
	 */
	private static final String TV_SOURCE = "src/main/java/mini1/TV.java";

	/**
	 * A checked class with one passing and one failing check, declared out of order.
	 */
	public static class Sample {

		/**
		 * Declared before the check with the lower order, to show that grade sorts by order and
		 * not by declaration.
		 */
		@SpecCheckTest(order = 2, nPoints = 3)
		@Test
		public void failing() {
			Assert.fail("the failing check");
		}

		@SpecCheckTest(order = 1, nPoints = 2)
		@Test
		public void passing() {
		}
	}

	/**
	 * A checked class that JUnit cannot start, since a test may take no parameter.
	 */
	public static class Broken {

		/**
		 * JUnit rejects the parameter before any test runs, so this check gets "it did not run"
		 * and the failure appears under initializationError.
		 */
		@SpecCheckTest(order = 1, nPoints = 4)
		@Test
		public void check(int value) {
		}
	}

	@Test
	public void gradingSpecCheckerGivesFullMarks() {
		// \\R matches any line break, so the %n separators split the same on every platform; 27
		// lines are 26 check lines plus the total.
		final String[] lines = SpecCheck.grade(SpecChecker.class).split("\\R");
		Assert.assertEquals(27, lines.length);
		Assert.assertEquals("passed testForClasses: 3 of 3 points", lines[0]);
		Assert.assertEquals("passed testStatic: 1 of 1 points", lines[25]);
		Assert.assertEquals("Total: 30 of 30 points", lines[26]);
	}

	@Test
	public void gradingListsChecksInOrderWithFailureMessages() {
		Assert.assertEquals(String.format("passed passing: 2 of 2 points%n"
				+ "FAILED failing: 0 of 3 points - the failing check%n"
				+ "Total: 2 of 5 points"), SpecCheck.grade(Sample.class));
	}

	@Test
	public void gradingAClassThatCannotStartScoresNothing() {
		final String report = SpecCheck.grade(Broken.class);
		Assert.assertTrue(report, report.startsWith("FAILED check: 0 of 4 points - it did not run"));
		Assert.assertTrue(report, report.contains("FAILED initializationError(speccheck.GradeAndZipTest$Broken): 0 points - "));
		Assert.assertTrue(report, report.endsWith("Total: 0 of 4 points"));
	}

	@Test
	public void submissionZipsTheSourceAndClosingTheWindowDisposesIt() throws Exception {
		final File zip = new File("target/zip-test.zip").getAbsoluteFile();
		// Deleted first so the zip checked below can only come from this run.
		zip.delete();
		final JFrame frame = showWindow("target/zip-test", TV_SOURCE);
		// The two blank lines come from a literal "\n\n" in testAndZip, not from %n.
		Assert.assertTrue(text(frame).endsWith("Total: 2 of 5 points\n\nSubmission zip: " + zip.getPath()));
		try (final ZipFile entries = new ZipFile(zip)) {
			Assert.assertEquals(1, entries.size());
			Assert.assertArrayEquals(Files.readAllBytes(Paths.get(TV_SOURCE)),
					entries.getInputStream(entries.getEntry("mini1/TV.java")).readAllBytes());
		}
		// The closing event is sent on the Swing thread, and DISPOSE_ON_CLOSE makes the frame no
		// longer displayable.
		SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		Assert.assertFalse(frame.isDisplayable());
	}

	@Test
	public void submissionWithAMissingFileNamesItAndLeavesNoZip() throws Exception {
		final JFrame frame = showWindow("target/missing-test", TV_SOURCE, "src/main/java/mini1/Missing.java");
		Assert.assertTrue(text(frame), text(frame).endsWith("Could not read src/main/java/mini1/Missing.java"));
		// testAndZip deletes the partial zip when a file cannot be read.
		Assert.assertFalse(new File("target/missing-test.zip").exists());
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	private static JFrame showWindow(String zipName, String... files) throws Exception {
		// invokeAndWait runs testAndZip on the Swing thread and returns only after the window is
		// shown, so the search below finds it.
		SwingUtilities.invokeAndWait(() -> SpecCheck.testAndZip(Sample.class, zipName, "mini1", files));
		for (final Frame frame : Frame.getFrames()) {
			// getFrames also returns disposed frames, so isDisplayable skips them.
			if (frame.isDisplayable() && frame.getTitle().equals(zipName)) {
				return (JFrame) frame;
			}
		}
		throw new AssertionError("no window titled " + zipName);
	}

	private static String text(JFrame frame) {
		// Follows the layout testAndZip builds: the scroll pane is the content pane's first child,
		// and the text area is its view.
		return ((JTextArea) ((JScrollPane) frame.getContentPane().getComponent(0)).getViewport().getView()).getText();
	}
}
