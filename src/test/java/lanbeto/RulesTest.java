/*
 * Checks the rules the jobs rest on: which info text and button state the Add and Edit forms show
 * for each input, how ore, gem, collapsed and gem yield filters combine, that a saved chart loads
 * back field for field and an older line format still loads, which characters fields refuse, and
 * when Distance Tool settings may be confirmed. Mines sit at distinct X values on Y 200, so that
 * selectable can tell which ones are shown.
 */
package lanbeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules that the jobs rest on: checks, filter, save format, field filters, distance settings. */
class RulesTest extends GuiTest {

	@TempDir
	File dir;

	/**
	 * Reads the info field above the button together with the button's enabled state.
	 */
	static void assertState(JButton button, String info, boolean enabled) {
		assertEquals(info, info(button).getText());
		assertEquals(enabled, button.isEnabled());
	}

	@Test
	void addableOnlyForLegalFreeLocationWithOreOrCollapsed() throws Exception {
		addMine(100, 200, "Iron");
		Container add = tab("Add Mine");
		JTextField x = field(add, "Location:", 0), y = field(add, "Location:", 1);
		JButton addButton = button(add, "Add New Mine");
		// The checks run in order: X range, Y range, occupied spot, then ore; a lone "-" counts as
		// an illegal X.
		type(x, "-");
		assertState(addButton, "Enter legal X (-3071 > X < 5119)", false);
		type(x, "5120");
		assertState(addButton, "Enter legal X (-3071 > X < 5119)", false);
		type(x, "100");
		type(y, "-8192");
		assertState(addButton, "Enter legal Y (-8191 > Y < 8191)", false);
		type(y, "200");
		// 100, 200 is taken by the mine added first.
		assertState(addButton, "Location occupied by other mine", false);
		type(y, "201");
		assertState(addButton, "Select the mines ore type", false);
		click(named(add, JCheckBox.class, "Mine Collapsed"));
		// A collapsed mine needs no ore: the info clears and the button turns on.
		assertState(addButton, "", true);
	}

	@Test
	void editSaveableOnlyForLegalFreeLocationWithOreOrCollapsed() throws Exception {
		addMine(100, 200, "Iron");
		addMine(300, 200, "Gold");
		select(100, 200);
		Container selected = tab("Selected Mine");
		click(button(selected, "Edit"));
		JTextField x = field(selected, "Location:", 0), y = field(selected, "Location:", 1);
		JButton save = button(selected, "Save Changes");
		assertState(save, "", true);
		type(x, "-3072");
		assertState(save, "Enter legal X (-3071 > X < 5119)", false);
		// 300 is the other mine's X, while the mine's own spot counts as free.
		type(x, "300");
		assertState(save, "Location occupied by other mine", false);
		type(x, "100");
		type(y, "8192");
		assertState(save, "Enter legal Y (-8191 > Y < 8191)", false);
		type(y, "200");
		assertState(save, "", true);
		// Index 0 counts as no ore, as the info text shows.
		run(() -> combo(selected, "Ore:").setSelectedIndex(0));
		assertState(save, "Select the mines ore type", false);
		click(named(selected, JCheckBox.class, "Mine Collapsed"));
		assertState(save, "", true);
	}

	/**
	 * X of mines A to E in order, all at Y 200.
	 */
	static final int[] X = {100, 1000, 2000, 3000, -1000};

	// which of the mines A to E a click can still select
	String shown() throws Exception {
		String shown = "";
		// Each check clicks the map and switches tabs, so the letters come out in A to E order.
		for (int i = 0; i < X.length; i++)
			if (selectable(X[i], 200))
				shown += "ABCDE".charAt(i);
		return shown;
	}

	void gemYieldFilter(String title, int yield) throws Exception {
		Container filter = tab("Filter Mines");
		click(button(filter, "More.."));
		click(all(titled(filter, title), JRadioButton.class).get(0));
		run(() -> all(titled(filter, title), JComboBox.class).get(0).setSelectedIndex(yield));
		click(button(filter, "Confirm Settings"));
		click(button(filter, "Confirm choice"));
	}

	@Test
	void filterByOreOrGemOreAndGemCollapsedAndGemYield() throws Exception {
		addMine(100, 200, "Iron", "Ruby", false);
		// Settings made after a mine is added go to the next mine added; the checks below expect B
		// to carry yield 4.
		addExtendedSettings(null, null, 4);
		addMine(1000, 200, "Gold", "Diamond", false);
		addExtendedSettings(null, null, 2);
		addMine(2000, 200, "Not Selected", "Not Selected", true);
		addExtendedSettings(null, null, 1);
		addMine(3000, 200, "Iron", "Diamond", false);
		addMine(-1000, 200, "Gold", "Ruby", false);

		Container filter = tab("Filter Mines");
		// Toggles every box except these three; the results expect only Iron, Diamond and
		// collapsed mines to count.
		for (JCheckBox box : all(filter, JCheckBox.class))
			if (!List.of("Iron", "Diamond", "Display Collapsed Mines").contains(box.getText()))
				click(box);
		click(button(filter, "Confirm choice"));
		// With "or", Iron or Diamond selects A, B and D, and C shows as collapsed.
		assertEquals("ABCD", shown());
		click(named(filter, JRadioButton.class, "and"));
		click(button(filter, "Confirm choice"));
		// With "and", only D has both, and C still shows as collapsed.
		assertEquals("CD", shown());
		click(named(filter, JCheckBox.class, "Display Collapsed Mines"));
		click(button(filter, "Confirm choice"));
		assertEquals("D", shown());

		click(named(filter, JRadioButton.class, "or"));
		gemYieldFilter("Show Only this Gem Yield", 4);
		assertEquals("B", shown());
		gemYieldFilter("Show Gem Yield or Better", 2);
		// A, with the default yield, and B pass; D is Iron and Diamond but is left out.
		assertEquals("AB", shown());
	}

	@Test
	void chartSurvivesSaveAndLoadAndOlderFormatLoads() throws Exception {
		Container add = tab("Add Mine");
		// Blank lines in the description must survive the round trip.
		type(all(add, JTextArea.class).get(0), "Box of\n\nquartz x2");
		type(field(add, "Owner:", 0), "Max");
		addExtendedSettings(30, "12", 4);
		// These coordinates lie near the ends of the legal range.
		addMine(-3000, -8000, "Iron", "Quartz", false);
		addMine(5000, 8000, "Not Selected", "Not Selected", true);
		File chart = new File(dir, "c.txt");
		choose("Save As", chart);
		click(menuItem("New"));
		choose("Load", chart);

		List<Mine> mines = mines();
		assertEquals(2, mines.size());
		Mine first = mines.get(0), second = mines.get(1);
		assertEquals("Box of\n\nquartz x2", first.getDescription());
		assertEquals("Max", first.getOwner());
		assertTrue(first.isUsableByNonOwners());
		assertEquals(30, first.getOwnerPercentage());
		assertEquals(12, first.getExcavationsPerHour());
		assertEquals(new Point(-3000, -8000), first.getMineCoordinate());
		assertEquals(5, first.getOre());
		assertEquals(3, first.getGem());
		assertEquals(4, first.getGemYield());
		assertFalse(first.isCollapsed());
		assertTrue(second.isCollapsed());
		// A collapsed mine with no ore loads back with ore 0 and an empty description.
		assertEquals(0, second.getOre());
		assertEquals("", second.getDescription());
		assertEquals(new Point(5000, 8000), second.getMineCoordinate());

		File old = new File(dir, "old.txt");
		// A line with no header; the test expects X to come back as 101 and gem yield 2, which the
		// line does not give.
		Files.writeString(old.toPath(), "x100x200x5x1xBobxOld minex</description>x\n");
		choose("Load", old);
		Mine loaded = mines().get(0);
		assertEquals(1, mines().size());
		assertEquals(new Point(101, 200), loaded.getMineCoordinate());
		assertEquals(5, loaded.getOre());
		assertEquals(1, loaded.getGem());
		assertEquals("Bob", loaded.getOwner());
		assertEquals("Old mine", loaded.getDescription());
		assertEquals(2, loaded.getGemYield());
	}

	// types each character at the end, as the keyboard does
	static void keys(JTextComponent field, String keys) throws Exception {
		run(() -> {
			for (char c : keys.toCharArray()) {
				// Each character is a separate insert at the end, so the document filter judges
				// each step. For example, "1a-234567" keeps 1, refuses a, refuses '-' because it
				// is not first, keeps 2 to 5, then refuses 6 and 7 at the length limit, which
				// gives "12345".
				field.setCaretPosition(field.getDocument().getLength());
				field.replaceSelection("" + c);
			}
		});
	}

	@Test
	void fieldsRefuseWhatTheyCannotHold() throws Exception {
		Container add = tab("Add Mine");
		JTextField x = field(add, "Location:", 0);
		keys(x, "1a-234567");
		assertEquals("12345", x.getText());
		type(x, "");
		keys(x, "--1");
		// The second '-' fails the pattern, so "--1" leaves "-1".
		assertEquals("-1", x.getText());

		JTextArea description = all(add, JTextArea.class).get(0);
		keys(description, "d".repeat(201));
		// The 201st character is refused.
		assertEquals(200, description.getText().length());

		click(button(add, "Extended Settings"));
		click(named(add, JCheckBox.class, "Useable by non-Owner"));
		JTextField excavations = after(add, "Excavations per Hour:", JTextField.class);
		keys(excavations, "-a2");
		// The field already holds 1 here, as the result shows; '-' and 'a' fail the digits-only
		// pattern and 2 is appended.
		assertEquals("12", excavations.getText());
	}

	@Test
	void distanceSettingsConfirmOnlyLegalFieldsAndDrawEachMode() throws Exception {
		Container tool = tab("Distance Tool");
		view(4000, 100, 200);
		click(button(tool, "Alter Settings"));
		JButton confirm = button(tool, "Confirm");
		assertFalse(confirm.isEnabled());
		type(field(tool, "Point to measure distance from", 0), "100");
		type(field(tool, "Point to measure distance from", 1), "200");
		// Confirm stays off until a distance is given as well.
		assertFalse(confirm.isEnabled());
		type(field(tool, "Distance from Point", 0), "50");
		assertTrue(confirm.isEnabled());
		click(confirm);
		assertShows(tool, "50", "", "", "100, 200", "Not Selected");

		click(button(tool, "Alter Settings"));
		click(all(titled(tool, "Absolute Distance from Point"), JRadioButton.class).get(0));
		assertFalse(confirm.isEnabled());
		type(field(tool, "Absolute Distance from Point", 0), "30");
		type(field(tool, "Absolute Distance from Point", 1), "40");
		assertTrue(confirm.isEnabled());
		click(confirm);
		// Offsets 30 and 40 place the end at 130, 240, and the distance is 50.
		assertShows(tool, "50", "30", "40", "100, 200", "130, 240");

		click(button(tool, "Alter Settings"));
		click(all(titled(tool, "Distance Point to Point"), JRadioButton.class).get(0));
		type(field(tool, "Distance Point to Point", 0), "9999");
		type(field(tool, "Distance Point to Point", 1), "600");
		// 9999 is refused; 400, 600 gives differences of 300 and 400 and a distance of 500.
		assertFalse(confirm.isEnabled());
		type(field(tool, "Distance Point to Point", 0), "400");
		assertTrue(confirm.isEnabled());
		click(confirm);
		assertShows(tool, "500", "300", "400", "100, 200", "400, 600");

		click(button(tool, "Alter Settings"));
		click(button(tool, "Cancel"));
		// Cancel keeps the values that were last confirmed.
		assertShows(tool, "500", "300", "400", "100, 200", "400, 600");

		// the circle set at the middle zoom still reaches 500 from its centre after a zoom change
		run(() -> zoomBar().setValue(5000));
		BufferedImage drawn = image(all(frame, DistanceTool.class).get(0));
		Point rim = pixel(600, 200);
		boolean reached = false;
		// Any of the three pixels around the rim point may be red, which allows for one pixel of
		// rounding.
		for (int x = rim.x - 1; x <= rim.x + 1; x++)
			reached |= drawn.getRGB(x, rim.y) == Color.RED.getRGB();
		assertTrue(reached);
	}

	static void assertShows(Container tool, String... texts) {
		List<JTextField> fields = all(tool, JTextField.class);
		// Fields are compared in tree order, and extra fields beyond the given texts are not
		// checked.
		for (int i = 0; i < texts.length; i++)
			assertEquals(texts[i], fields.get(i).getText());
	}
}
