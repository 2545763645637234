/*
 * Checks a TV class against a fixed specification in two ways. Behavioural JUnit tests drive a TV
 * and compare channel and volume results with expected numbers. A reflective test demands exact
 * modifiers, signatures and return types, and rejects extra public members. setup runs before
 * every test, so each one starts from a fresh new TV(100) unless it assigns its own instance. main
 * either prints a grade from SpecCheck.grade or hands this class and the path to TV.java to
 * SpecCheck.testAndZip; each test carries the order and point values in its SpecCheckTest
 * annotation.
 */
package mini1;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

/**
 * DO NOT SUBMIT this file. It is only for you to check your work.
 */
public class SpecChecker {

	/**
	 * Tolerance for every volume comparison: a result within 0.000001 of, say, 0.57 passes even if
	 * repeated floating-point additions leave a tiny remainder. Exact double equality would reject
	 * such values.
	 */
	private static final double EPSILON = 0.000001;
	
	/**
	 * setup replaces this before every test. Tests that need a TV with a different channel count,
	 * such as new TV(5), overwrite it for their own run only.
	 */
	private TV tv;
	
	/**
	 * Runs a set of tests against your TV. To submit to the autograder, just
	 * run this, no need for command-line arguments.
	 */
	public static void main(String[] args) {
		// Any command-line argument, whatever its value, selects grading mode. Running with no
		// arguments selects packaging instead.
		final boolean testOnly = args.length > 0;
		if (testOnly) {
			// tests though the JUnit testing framework
			final String result =
					SpecCheck.grade(SpecChecker.class);
			System.out.println(result);
		} else {
			// build zip file for submission
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					SpecCheck.testAndZip(
							SpecChecker.class,
							"SUBMIT_THIS_mini1",
							"mini1",
							"src/main/java/mini1/TV.java");
				}
			});
		}
	}

	public void initializationError() {
		System.out.println("foo");
	}

	@Before
	public void setup() {
		tv = new TV(100);
	}

	@SpecCheckTest(order = 15, nPoints = 1)
	@Test
	public void testInitial() {
		final String msg = "For new TV(100), getChannel should return 0";
		// A new TV must start on channel 0. The channel-up and channel-down expectations below all
		// count from this value.
		Assert.assertEquals(msg, 0, tv.getChannel());
	}

	@SpecCheckTest(order = 16, nPoints = 1)
	@Test
	public void testInitial2() {
		final String msg = "For new TV(100), getVolume should return 0.5";
		// A new TV must start at volume 0.5, halfway through the 0.0 to 1.0 range that the later
		// tests imply.
		Assert.assertEquals(msg, 0.5, tv.getVolume(), EPSILON);
	}

	@SpecCheckTest(order = 17, nPoints = 1)
	@Test
	public void testVolume0() {
		final String msg = "For new TV(100), after volumeUp() , getVolume should return 0.57";
		// Expected 0.57 = 0.5 + 0.07, so one volumeUp must add 0.07.
		tv.volumeUp();
		Assert.assertEquals(msg, 0.57, tv.getVolume(), EPSILON);
	}
	
	@SpecCheckTest(order = 18, nPoints = 1)
	@Test
	public void testVolume() {
		final String msg = "For new TV(100), after volumeUp() twice, getVolume should return 0.64";
		tv.volumeUp();
		tv.volumeUp();
		// Two steps give 0.5 + 2 × 0.07 = 0.64, which confirms the step is constant rather than
		// growing.
		Assert.assertEquals(msg, 0.64, tv.getVolume(), EPSILON);
	}
	
	@SpecCheckTest(order = 19, nPoints = 1)
	@Test
	public void testVolumeUpDown() {
		final String msg = "For new TV(100), after volumeDown(), getVolume should return 0.43";
		// One step down gives 0.5 − 0.07 = 0.43, so volumeDown subtracts the same 0.07 step.
		tv.volumeDown();
		Assert.assertEquals(msg, 0.43, tv.getVolume(), EPSILON);
	}
	
	@SpecCheckTest(order = 20, nPoints = 1)
	@Test
	public void testVolume2() {
		final String msg = "For new TV(100), after volumeDown() 8 times, getVolume should return 0.0";
		// Eight steps down would reach 0.5 − 0.56 = −0.06 without a floor, so expecting 0.0
		// requires the volume to stop at zero.
		for (int i = 0; i < 8; i++) {
			tv.volumeDown();
		}
		Assert.assertEquals(msg, 0.0, tv.getVolume(), EPSILON);
	}

	@SpecCheckTest(order = 21, nPoints = 1)
	@Test
	public void testVolume3() {
		final String msg = "For new TV(100), after volumeUp() 10 times,  getVolume should return 1.0";
		// Ten steps up would reach 0.5 + 0.70 = 1.2 without a ceiling, so expecting 1.0 requires
		// the volume to stop at one.
		for (int i = 0; i < 10; i++) {
			tv.volumeUp();
		}
		Assert.assertEquals(msg, 1.0, tv.getVolume(), EPSILON);
	}
	
	@SpecCheckTest(order = 22, nPoints = 1)
	@Test
	public void testVolume3a() {
		final String msg = "For new TV(100), after volumeUp() 10 times and then volumeDown() twice,  getVolume should return 0.86";
		for (int i = 0; i < 10; i++) {
			tv.volumeUp();
		}
		// 0.86 = 1.0 − 2 × 0.07, so the stored volume must really be held at 1.0. If 1.2 were kept
		// and only clamped on read, two steps down would give 1.06, which would read back as 1.0
		// and fail.
		tv.volumeDown();
		tv.volumeDown();
		Assert.assertEquals(msg, 0.86, tv.getVolume(), EPSILON);
	}
	
	
	@SpecCheckTest(order = 23, nPoints = 1)
	@Test
	public void testChannelSet() {
		final String msg = "For new TV(100), after setChannel(13), getChannel should return 13";
		// 13 lies inside the range 0 to 99 for TV(100), so setChannel must store it unchanged.
		tv.setChannel(13);
		Assert.assertEquals(msg, 13, tv.getChannel());
	}

	@SpecCheckTest(order = 24, nPoints = 1)
	@Test
	public void testChannelUp() {
		final String msg = "For new TV(100), after channelUp(), getChannel should return 1";
		tv.channelUp();
		Assert.assertEquals(msg, 1, tv.getChannel());
	}
	
	@SpecCheckTest(order = 25, nPoints = 1)
	@Test
	public void testChannelUp2() {
		final String msg = "For new TV(100), after channelUp() 5 times, getChannel should return 5";
		for (int i = 0; i < 5; i++) {
			tv.channelUp();
		}
		// Five steps from 0 stay well below 99, so no wrap-around is involved and the result is
		// simply 5.
		Assert.assertEquals(msg, 5, tv.getChannel());
	}
	
	@SpecCheckTest(order = 26, nPoints = 1)
	@Test
	public void testChannelUp3() {
		final String msg = "For new TV(100), after channelUp() 5 times and channelDown() twice, getChannel should return 3";
		for (int i = 0; i < 5; i++) {
			tv.channelUp();
		}
		tv.channelDown();
		tv.channelDown();
		
		// 0 + 5 − 2 = 3 with no boundary crossed, so up and down must move the channel by one step
		// each.
		Assert.assertEquals(msg, 3, tv.getChannel());
	}

	@SpecCheckTest(order = 27, nPoints = 1)
	@Test
	public void testChannelUp4() {
		final String msg = "For new TV(5), after channelUp() 12 times, getChannel should return 2";
		// Channels for TV(5) run 0 to 4. Going up past 4 wraps to 0, so 12 steps land on 12 mod 5
		// = 2.
		tv = new TV(5);
		for (int i = 0; i < 12; i++) {
			tv.channelUp();
		}
		Assert.assertEquals(msg, 2, tv.getChannel());
	}

	@SpecCheckTest(order = 28, nPoints = 1)
	@Test
	public void testChannelUp5() {
		final String msg = "For new TV(100), after setChannel(98) and channelUp() 5 times, getChannel should return 3";
		// From 98, five steps go 99, 0, 1, 2, 3. The wrap happens at the channel count of 100, not
		// at some fixed limit.
		tv.setChannel(98);
		for (int i = 0; i < 5; i++) {
			tv.channelUp();
		}
		Assert.assertEquals(msg, 3, tv.getChannel());
	}

	
	@SpecCheckTest(order = 29, nPoints = 1)
	@Test
	public void testChannelDown() {
		final String msg = "For new TV(100), after setChannel(98) and channelDown() 5 times, getChannel should return 93";
		tv.setChannel(98);
		for (int i = 0; i < 5; i++) {
			tv.channelDown();
		}
		// 98 − 5 = 93 stays inside the range, so channelDown here is plain subtraction with no
		// wrap.
		Assert.assertEquals(msg, 93, tv.getChannel());
	}
	
	@SpecCheckTest(order = 30, nPoints = 1)
	@Test
	public void testChannelDown1() {
		final String msg = "For new TV(100), after channelDown(), getChannel should return 99";
		// Going down from channel 0 wraps to the highest channel, which is the count minus 1 = 99
		// for TV(100).
		tv.channelDown();
		Assert.assertEquals(msg, 99, tv.getChannel());
	}
	
	@SpecCheckTest(order = 31, nPoints = 1)
	@Test
	public void testChannelDown2() {
		final String msg = "For new TV(5), after channelDown() 12 times, getChannel should return 3";
		// Going down wraps 0 to 4. After 10 steps the channel is back at 0, step 11 gives 4 and
		// step 12 gives 3.
		tv = new TV(5);
		for (int i = 0; i < 12; i++) {
			tv.channelDown();
		}
		Assert.assertEquals(msg, 3, tv.getChannel());
	}
	
	@SpecCheckTest(order = 32, nPoints = 1)
	@Test
	public void testChannelOutOfRange() {
		final String msg = "For new TV(100), after setChannel(500), getChannel should return 99";
		// setChannel clamps instead of wrapping: 500 becomes the top channel 99, not 500 mod 100 =
		// 0.
		tv.setChannel(500);
		Assert.assertEquals(msg, 99, tv.getChannel());
	}
	
	@SpecCheckTest(order = 33, nPoints = 1)
	@Test
	public void testChannelOutOfRange2() {
		final String msg = "For new TV(100), after channelUp() and setChannel(-42), getChannel should return 0";
		tv.channelUp();
		// A negative request clamps to 0, not the wrapped value 58. The channelUp beforehand shows
		// that 0 comes from clamping, not from the initial state.
		tv.setChannel(-42);
		Assert.assertEquals(msg, 0, tv.getChannel());
	}
	
	@SpecCheckTest(order = 34, nPoints = 1)
	@Test
	public void testPreviousChannel() {
		final String msg = "For new TV(100), after setChannel(42), channelUp(), and goToPreviousChannel(), getChannel should return 42";
		tv.setChannel(42);
		tv.channelUp();
		// The previous channel must be recorded by channelUp as well, here 42, and not only by
		// setChannel.
		tv.goToPreviousChannel();
		Assert.assertEquals(msg, 42, tv.getChannel());
	}
	
	@SpecCheckTest(order = 35, nPoints = 1)
	@Test
	public void testPreviousChannel2() {
		final String msg = "For new TV(100), after setChannel(42), channelDown(), and goToPreviousChannel(), getChannel should return 42";
		tv.setChannel(42);
		tv.channelDown();
		// channelDown must record the channel it leaves too, here 42.
		tv.goToPreviousChannel();
		Assert.assertEquals(msg, 42, tv.getChannel());
	}
	
	@SpecCheckTest(order = 36, nPoints = 1)
	@Test
	public void testPreviousChannel3() {
		final String msg = "For new TV(100), after setChannel(17), setChannel(42), and goToPreviousChannel(), getChannel should return 17";
		tv.setChannel(17);
		tv.setChannel(42);
		// Only the most recent change counts: after 17 then 42, going back returns 17.
		tv.goToPreviousChannel();
		Assert.assertEquals(msg, 17, tv.getChannel());
	}
	
	@SpecCheckTest(order = 37, nPoints = 1)
	@Test
	public void testPreviousChannel4() {
		final String msg = "For new TV(5), after channelDown() 12 times and goToPreviousChannel(), getChannel should return 4";
		tv = new TV(5);
		for(int i = 0; i < 12; i++){
			tv.channelDown();
		}
		// With TV(5), the 11th step down leaves channel 4 and the 12th moves to 3, so the previous
		// channel is 4. The previous value must be tracked through wrap-around steps too.
		tv.goToPreviousChannel();
		Assert.assertEquals(msg, 4, tv.getChannel());
	}
	
	@SpecCheckTest(order = 38, nPoints = 1)
	@Test
	public void testStatic() {
		final String msg = "Modifying one instance of TV should not affect other instances";
		final TV tv2 = new TV(100);
		tv.setChannel(17);
		tv2.setChannel(42);
		// If the channel were a static field shared by all instances, tv2.setChannel(42) would
		// also move tv to 42 and this assertion would fail.
		Assert.assertEquals(msg, 17, tv.getChannel());
	}
	
	/**
	 * Builds a hint listing each modifier flag that differs between the expected and actual bit
	 * sets. "not" is added when the actual value has the flag the expected one lacks. For example,
	 * expected PUBLIC with actual public final gives "It should not be final. ". When all compared
	 * flags match, the result is an empty string. Flags such as synchronized are not compared, so
	 * a difference only there yields an empty hint.
	 */
	public static String getModifierDiff(int expected, int actual) {
		String msg = "";
		if (Modifier.isStatic(expected) != Modifier.isStatic(actual)) {
			msg += "It should " + (Modifier.isStatic(actual) ? "not " : "")
					+ "be static. ";
		}
		if (Modifier.isPublic(expected) != Modifier.isPublic(actual)) {
			msg += "It should " + (Modifier.isPublic(actual) ? "not " : "")
					+ "be public. ";
		}
		if (Modifier.isProtected(expected) != Modifier.isProtected(actual)) {
			msg += "It should " + (Modifier.isProtected(actual) ? "not " : "")
					+ "be protected. ";
		}
		if (Modifier.isPrivate(expected) != Modifier.isPrivate(actual)) {
			msg += "It should " + (Modifier.isPrivate(actual) ? "not " : "")
					+ "be private. ";
		}
		if (Modifier.isFinal(expected) != Modifier.isFinal(actual)) {
			msg += "It should " + (Modifier.isFinal(actual) ? "not " : "")
					+ "be final. ";
		}
		// Reflection also sets the abstract bit on interfaces. Abstract is therefore compared only
		// when both sides agree on being an interface, so an interface mismatch is reported once
		// rather than twice.
		if (Modifier.isInterface(expected) != Modifier.isInterface(actual)) {
			msg += "It should " + (Modifier.isInterface(actual) ? "not " : "")
					+ "be interface. ";
		} else if (Modifier.isAbstract(expected) != Modifier.isAbstract(actual)) {
			msg += "It should " + (Modifier.isAbstract(actual) ? "not " : "")
					+ "be abstract. ";
		}
		return msg;
	}

	/**
	 * Joins canonical type names, each followed by ".class", with ", " between them. For example,
	 * {int, String} gives "int.class, java.lang.String.class". An empty array gives "". Callers
	 * strip the suffix with replaceAll to print "int, java.lang.String".
	 */
	private static String getTypesList(Class<?>[] types) {
		String list = "";
		if (types.length > 0) {
			list += types[0].getCanonicalName() + ".class";
			for (int i = 1; i < types.length; i++) {
				list += ", " + types[i].getCanonicalName() + ".class";
			}
			return list;
		}
		return list;
	}
	
	/**
	 * Fails with a hint about case, spelling and package if mini1.TV cannot be loaded by name. The
	 * structural test below relies on the class being present.
	 */
	@SpecCheckTest(order = 0, nPoints = 3)
	@Test
	public void testForClasses() throws Exception {
		try {
			Class.forName("mini1.TV");
		} catch (ClassNotFoundException e) {
			Assert.fail("A class by the name of mini1.TV could not be found. "
					+ "Check case, spelling, and that you created your class in the right package.");
		}
	}

	/**
	 * Checks the structure in a fixed order: the class modifiers, the VOLUME_INCREMENT constant,
	 * the other fields, the int constructor, the other constructors, each required method, then
	 * any leftover methods. Every Assert call throws on failure, so the test stops and reports
	 * only the first mismatch.
	 */
	@SpecCheckTest(order = 10, nPoints = 3)
	@Test
	public void testMini1TV() throws Exception {
		Class<?> cls;
		try {
			cls = Class.forName("mini1.TV");
			// The class must be exactly Modifier.PUBLIC: public and nothing else. Adding
			// final or abstract would fail this check.
			Assert.assertTrue(
					"The modifiers for class mini1.TV are not correct. "
							+ getModifierDiff(Modifier.PUBLIC, cls.getModifiers()),
					Modifier.PUBLIC == cls.getModifiers());
		} catch (ClassNotFoundException e) {
			Assert.fail("A class by the name of mini1.TV could not be found."
					+ " Check case, spelling, and that you created your class in the right package.");
		}
		Field field = null;
		try {
			// Looks up the one field the specification requires by exact name. If it is missing,
			// the test fails here before the modifier check below could dereference a null field.
			field = Class.forName("mini1.TV").getDeclaredField("VOLUME_INCREMENT");
		} catch (NoSuchFieldException e) {
			Assert.fail(
					"You need a field named VOLUME_INCREMENT in class mini1.TV.");
		}
		// 25 is PUBLIC (1) + STATIC (8) + FINAL (16). The field must therefore be exactly public
		// static final; adding transient or volatile, for example, also fails.
		Assert.assertTrue("The modifiers for field VOLUME_INCREMENT in class mini1.TV are not correct. "
				+ getModifierDiff(25, field.getModifiers()),
				25 == field.getModifiers());
		// Collects every declared field and then removes VOLUME_INCREMENT, so that only fields
		// outside the specification are checked by the loop below.
		LinkedList<Field> fields = new LinkedList<Field>();
		for (Field actual : Class.forName("mini1.TV").getDeclaredFields()) {
			fields.add(actual);
		}
		try {
			field = Class.forName("mini1.TV").getDeclaredField("VOLUME_INCREMENT");
			fields.remove(field);
		} catch (NoSuchFieldException e) {}
		for (Field actual : fields) {
			// Extra static fields and extra instance fields must both be private or protected. The
			// static-field message mentions only private, but protected also passes.
			if (Modifier.isStatic(actual.getModifiers())) {
				Assert.assertTrue(String.format(
						"Field mini1.TV.%1$s " + "is not in the specification. "
								+ "Any static fields you add should "
								+ "be private.",
						actual.getName()),
						Modifier.isPrivate(actual.getModifiers())
								|| Modifier.isProtected(actual.getModifiers()));
			} else {
				Assert.assertTrue(
						"Instance variables must be private (or possibly protected)."
								+ " mini1.TV." + actual.getName() + " is not. The only public variables "
								+ "should be specified constants, which must be static and final.",
						Modifier.isPrivate(actual.getModifiers())
								|| Modifier.isProtected(actual.getModifiers()));
			}
		}
		Constructor<?> ctor;
		List<Class<?>> exceptions;
		List<Class<?>> outlawedExceptions;
		ctor = null;
		try {
			// Requires a constructor taking exactly one int. A constructor taking Integer, or an
			// int plus other parameters, is not found here.
			ctor = Class.forName("mini1.TV").getDeclaredConstructor(
					int.class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a constructor in class mini1.TV " + "taking 1 argument, having type int.");
		}
		// The constructor must be exactly public, with no other modifier bits set.
		Assert.assertTrue(
				"The modifiers for constructor mini1.TV(int) are not correct. "
						+ getModifierDiff(Modifier.PUBLIC, ctor.getModifiers()),
				Modifier.PUBLIC == ctor.getModifiers());
		exceptions = Arrays.asList(ctor.getExceptionTypes());
		// The outlawed list is empty, so contains is false for every declared exception and this
		// loop passes whatever the constructor declares. The same pattern is repeated for each
		// method below.
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) {
			Assert.assertFalse("The specification requires constructor mini1.TV(int)"
					+ " to handle and not throw " + exception.getName() + ".",
					outlawedExceptions.contains(exception));
		}
		// Every declared constructor except TV(int) is checked below. A public constructor with
		// parameters fails, while a public no-argument one and any non-public one pass.
		LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
		for (Constructor<?> actual : Class.forName("mini1.TV")
				.getDeclaredConstructors()) {
			ctors.add(actual);
		}
		try {
			ctor = Class.forName("mini1.TV")
					.getDeclaredConstructor(int.class);
			ctors.remove(ctor);
		} catch (NoSuchMethodException e) {}
		for (Constructor<?> actual : ctors) {
			if (Modifier.isPublic(actual.getModifiers())
					&& actual.getParameterTypes().length != 0) {
				// Constructor.getName returns the class name, so the message reads like
				// "Constructor mini1.TV(int, int)".
				Assert.fail(String.format(
						"Constructor %1$s(%2$s) "
								+ "is not in the specification. "
								+ "Any constructors you add should "
								+ "be private (or possibly protected).",
						actual.getName(), getTypesList(
								actual.getParameterTypes()).replaceAll(".class", "")));
			}
		}
		// Each required method is then checked the same way: looked up by name and exact parameter
		// types, then checked for return type and for exactly PUBLIC modifiers, so static or final
		// also fails.
		Method method = null;
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("getChannel");
		} catch (NoSuchMethodException e) {
			Assert.fail(
					"You need a getChannel method in class mini1.TV taking 0 arguments.");
		}
		// getChannel must return primitive int; returning Integer fails this equality.
		Assert.assertEquals(
				"Your method getChannel() in class mini1.TV has the wrong return type.",
				int.class, method.getReturnType());
		Assert.assertTrue(
				"The modifiers for method getChannel() in class mini1.TV are not correct. "
						+ getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) {
			Assert.assertFalse("The specification requires method getChannel() in class"
					+ " mini1.TV to handle and not throw " + exception.getName() + ".",
					outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("channelUp");
		} catch (NoSuchMethodException e) {
			Assert.fail(
					"You need a channelUp method in class mini1.TV taking 0 arguments.");
		}
		Assert.assertEquals(
				"Your method channelUp() in class mini1.TV has the wrong return type.",
				void.class, method.getReturnType());
		Assert.assertTrue(
				"The modifiers for method channelUp() in class mini1.TV are not correct. "
						+ getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) {
			Assert.assertFalse("The specification requires method channelUp() in class"
					+ " mini1.TV to handle and not throw " + exception.getName() + ".",
					outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini1.TV")
					.getDeclaredMethod("channelDown");
		} catch (NoSuchMethodException e) {
			Assert.fail(
					"You need a channelDown method in class mini1.TV taking 0 arguments.");
		}
		Assert.assertEquals(
				"Your method channelDown() in class mini1.TV has the wrong return type.",
				void.class, method.getReturnType());
		Assert.assertTrue(
				"The modifiers for method channelDown() in class mini1.TV are not correct. "
						+ getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) {
			Assert.assertFalse("The specification requires method channelDown() in class"
					+ " mini1.TV to handle and not throw " + exception.getName() + ".",
					outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("volumeUp");
		} catch (NoSuchMethodException e) {
			Assert.fail(
					"You need a volumeUp method in class mini1.TV taking 0 arguments.");
		}
		Assert.assertEquals(
				"Your method volumeUp() in class mini1.TV has the wrong return type.",
				void.class, method.getReturnType());
		Assert.assertTrue(
				"The modifiers for method volumeUp() in class mini1.TV are not correct. "
						+ getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) {
			Assert.assertFalse("The specification requires method volumeUp() in class"
					+ " mini1.TV to handle and not throw " + exception.getName() + ".",
					outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini1.TV")
					.getDeclaredMethod("volumeDown");
		} catch (NoSuchMethodException e) {
			Assert.fail(
					"You need a volumeDown method in class mini1.TV taking 0 arguments.");
		}
		Assert.assertEquals(
				"Your method volumeDown() in class mini1.TV has the wrong return type.",
				void.class, method.getReturnType());
		Assert.assertTrue(
				"The modifiers for method volumeDown() in class mini1.TV are not correct. "
						+ getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) {
			Assert.assertFalse("The specification requires method volumeDown() in class"
					+ " mini1.TV to handle and not throw " + exception.getName() + ".",
					outlawedExceptions.contains(exception));
		}
		// setChannel is the only required method that takes a parameter, so its lookup passes
		// int.class.
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod(
					"setChannel", int.class);
		} catch (NoSuchMethodException e) {
			Assert.fail("You need a setChannel method in class mini1.TV "
					+ "taking 1 argument, having type int.");
		}
		Assert.assertEquals(
				"Your method setChannel(int) in class mini1.TV has the wrong return type.",
				void.class, method.getReturnType());
		Assert.assertTrue(
				"The modifiers for method setChannel(int) in class mini1.TV are not correct. "
						+ getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) {
			Assert.assertFalse(
					"The specification requires method setChannel(int) in class mini1.TV"
							+ " to handle and not throw " + exception.getName() + ".",
					outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini1.TV")
					.getDeclaredMethod("goToPreviousChannel");
		} catch (NoSuchMethodException e) {
			Assert.fail(
					"You need a goToPreviousChannel method in class mini1.TV taking 0 arguments.");
		}
		Assert.assertEquals(
				"Your method goToPreviousChannel() in class mini1.TV has the wrong return type.",
				void.class, method.getReturnType());
		Assert.assertTrue(
				"The modifiers for method goToPreviousChannel() in class mini1.TV are not correct. "
						+ getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) {
			Assert.assertFalse(
					"The specification requires method goToPreviousChannel() in class"
							+ " mini1.TV to handle and not throw " + exception.getName() + ".",
					outlawedExceptions.contains(exception));
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("getVolume");
		} catch (NoSuchMethodException e) {
			Assert.fail(
					"You need a getVolume method in class mini1.TV taking 0 arguments.");
		}
		// getVolume must return primitive double, matching the double comparisons in the volume
		// tests.
		Assert.assertEquals(
				"Your method getVolume() in class mini1.TV has the wrong return type.",
				double.class, method.getReturnType());
		Assert.assertTrue(
				"The modifiers for method getVolume() in class mini1.TV are not correct. "
						+ getModifierDiff(Modifier.PUBLIC, method.getModifiers()),
				Modifier.PUBLIC == method.getModifiers());
		exceptions = Arrays.asList(method.getExceptionTypes());
		outlawedExceptions = Arrays.asList();
		for (Class<?> exception : exceptions) {
			Assert.assertFalse("The specification requires method getVolume() in class mini1.TV"
					+ " to handle and not throw " + exception.getName() + ".",
					outlawedExceptions.contains(exception));
		}
		// Collects all declared methods and removes the eight required ones, leaving only methods
		// outside the specification. Every earlier lookup had to succeed for execution to reach
		// here, and the empty catch blocks exist only because NoSuchMethodException is a checked
		// exception.
		LinkedList<Method> methods = new LinkedList<Method>();
		for (Method m : Class.forName("mini1.TV").getDeclaredMethods()) {
			methods.add(m);
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("getChannel");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("channelUp");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("channelDown");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("volumeUp");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("volumeDown");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("setChannel", int.class);
			methods.remove(method);
		} catch (NoSuchMethodException e) {
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("goToPreviousChannel");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
		}
		try {
			method = Class.forName("mini1.TV").getDeclaredMethod("getVolume");
			methods.remove(method);
		} catch (NoSuchMethodException e) {
		}
		// Leftover methods pass only if they are bridge methods, private, protected or named main.
		// Public and package-private methods both fail, since neither counts as private or
		// protected.
		for (Method m : methods) {
			if (m.isBridge() || Modifier.isPrivate(m.getModifiers())
					|| Modifier.isProtected(m.getModifiers())
					|| m.getName().equals("main")) {
			} else {
				Assert.fail(String.format(
						"Method mini1.TV.%1$s(%2$s) "
								+ "is not in the specification. "
								+ "Any methods you add should "
								+ "be private (or possibly protected).",
						m.getName(),
						getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
			}
		}
	}
	
}
