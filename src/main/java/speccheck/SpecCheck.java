/*
 * Runs a test class through JUnit, matches each annotated check against the finish events and
 * failures JUnit reports, and builds a points report in annotation order. testAndZip then adds a
 * zip of the listed source files, or the read error, to that report and shows it in a window. The
 * zip is written only after grading, and a partial zip is deleted if writing fails.
 */
package speccheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * Grades a JUnit 4 test class whose checks carry {@link SpecCheckTest}, and packs the files of a
 * submission into a zip.
 */
public class SpecCheck {

	/**
	 * Runs the tests of the given class and returns the report: a line for each check in ascending
	 * order, then the total of points earned. A check that failed or did not run earns nothing. A
	 * failure under a name that is no check, such as initializationError, is listed too.
	 */
	public static String grade(Class<?> testClass) {
		// Holds the names of tests that reached the finished event; a check passes only if it is
		// here and has no failure, which marks checks JUnit never ran.
		final Set<String> finished = new HashSet<String>();
		final JUnitCore junit = new JUnitCore();
		junit.addListener(new RunListener() {
			@Override
			public void testFinished(Description description) {
				finished.add(description.getMethodName());
			}
		});
		final Map<String, Failure> failures = new LinkedHashMap<String, Failure>();
		// Failures are keyed by method name, so a class-level failure such as initializationError
		// keeps its own key and is not matched to any check.
		for (final Failure failure : junit.run(testClass).getFailures()) {
			failures.put(failure.getDescription().getMethodName(), failure);
		}
		final List<Method> checks = new ArrayList<Method>();
		// getMethods returns only public methods, in no particular order, so the sort below sets
		// the report order; checks with equal order keep the order getMethods gave.
		for (final Method method : testClass.getMethods()) {
			if (method.isAnnotationPresent(SpecCheckTest.class)) {
				checks.add(method);
			}
		}
		checks.sort(Comparator.comparingInt(method -> method.getAnnotation(SpecCheckTest.class).order()));
		final StringBuilder report = new StringBuilder();
		int earned = 0;
		int possible = 0;
		for (final Method check : checks) {
			final int points = check.getAnnotation(SpecCheckTest.class).nPoints();
			// remove rather than get, so that afterwards the map holds only failures tied to no
			// check, which the loop below lists.
			final Failure failure = failures.remove(check.getName());
			// Every check adds to the possible points, whether it passed, failed or never ran.
			possible += points;
			if (failure == null && finished.contains(check.getName())) {
				earned += points;
				report.append(String.format("passed %s: %d of %d points%n", check.getName(), points, points));
			} else {
				report.append(String.format("FAILED %s: 0 of %d points - %s%n", check.getName(), points,
						failure == null ? "it did not run" : failure.getMessage()));
			}
		}
		for (final Failure failure : failures.values()) {
			report.append(String.format("FAILED %s: 0 points - %s%n", failure.getTestHeader(), failure.getMessage()));
		}
		// For a passing check worth 2 and a failing one worth 3, the total is 2 of 5 points.
		report.append(String.format("Total: %d of %d points", earned, possible));
		return report.toString();
	}

	/**
	 * Grades the given class, writes zipName.zip in the working folder with each file under the
	 * folder of its package, and shows the report and the zip's path in a window. Closing the window
	 * ends the program. Call it on the Swing thread.
	 */
	public static void testAndZip(Class<?> testClass, String zipName, String packageName, String... files) {
		// Made absolute so the report shows the full location of the zip.
		final File zip = new File(zipName + ".zip").getAbsoluteFile();
		String text = grade(testClass);
		try {
			writeZip(zip, packageName, files);
			text += "\n\nSubmission zip: " + zip.getPath();
		} catch (IOException e) {
			// Removes the partial zip left when a file could not be read, so a failed run leaves
			// no zip.
			zip.delete();
			text += "\n\nNo zip was written. " + e.getMessage();
		}
		final JTextArea area = new JTextArea(text);
		area.setEditable(false);
		final JFrame frame = new JFrame(zipName);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.add(new JScrollPane(area));
		frame.pack();
		frame.setVisible(true);
	}

	private static void writeZip(File zip, String packageName, String[] files) throws IOException {
		// try-with-resources closes the stream, which finishes the zip, on success and on failure.
		try (final ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (final String file : files) {
				final byte[] source;
				try {
					source = Files.readAllBytes(Paths.get(file));
				} catch (IOException e) {
					// Wrapped so the message names the file, which testAndZip then shows in the
					// window.
					throw new IOException("Could not read " + file, e);
				}
				// Only the file name is kept, so two files with the same name give the same entry
				// name; ZipOutputStream then throws a ZipException, an IOException, which
				// testAndZip reports like a read failure.
				out.putNextEntry(new ZipEntry(packageName + "/" + new File(file).getName()));
				out.write(source);
				out.closeEntry();
			}
		}
	}
}
