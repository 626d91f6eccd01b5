/*
 * Each test works one user job through the window that GuiTest opens and checks the outcome in
 * three ways: the mines in the model, the text of fields, and the pixels of painted components.
 * Dialogs are found by window title and closed with a window-closing event. The distance tool test
 * moves the real pointer with the shared Robot, while the other tests dispatch events directly.
 * Chart files go to a temporary folder.
 */
package lanbeto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each job of ../shared/JOBS.md, worked as a user works it. */
class JobsTest extends GuiTest {

	/**
	 * JUnit gives each test a new temporary folder and deletes it afterwards.
	 */
	@TempDir
	File dir;

	void assertNear(int x, int y, Point p, int tolerance) {
		// Both axes must lie within the tolerance; the message shows the expected and the actual
		// point.
		assertTrue(Math.abs(p.x - x) <= tolerance && Math.abs(p.y - y) <= tolerance, x + ", " + y + " vs " + p);
	}

	@Test
	void startOpensTheWindowWithTabsToolsAndMenus() throws Exception {
		assertEquals("Mine Pattern Explorer V 4.0", frame.getTitle());
		JTabbedPane tabs = all(frame, JTabbedPane.class).get(0);
		String[] titles = {"Add Mine", "Selected Mine", "Filter Mines", "Color Codes", "Distance Tool"};
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], tabs.getTitleAt(i));
		String[] menus = {"File", "View", "Go To", "Help"};
		for (int i = 0; i < menus.length; i++)
			assertEquals(menus[i], frame.getJMenuBar().getMenu(i).getText());
		// isShowing also requires the window holding the component to be showing.
		assertTrue(map.isShowing() && zoomBar().isShowing());
		assertTrue(after(frame, "Mouse Position:", JTextField.class).isShowing());
		assertTrue(all(frame, MiniMap.class).get(0).isShowing());
	}

	@Test
	void addMineWithExtendedSettingsShowsItOnTheMapAndMiniMap() throws Exception {
		Container add = tab("Add Mine");
		type(all(add, JTextArea.class).get(0), "Rich vein");
		type(field(add, "Owner:", 0), "Sefa");
		addExtendedSettings(30, "12", 4);

		// Found once, because the same field reports each step of the form.
		JTextField info = info(button(add, "Add New Mine"));
		// With a legal, free location and no ore yet, the info field asks for the ore.
		type(field(add, "Location:", 0), "500");
		type(field(add, "Location:", 1), "-600");
		assertEquals("Select the mines ore type", info.getText());
		run(() -> combo(add, "Ore:").setSelectedItem("Iron"));
		assertTrue(button(add, "Add New Mine").isEnabled());
		click(button(add, "Add New Mine"));
		assertEquals("Mine added, enter new data", info.getText());
		// After a successful add the button turns off again until new data is entered.
		assertFalse(button(add, "Add New Mine").isEnabled());

		Mine mine = mines().get(0);
		assertEquals("Rich vein", mine.getDescription());
		assertEquals("Sefa", mine.getOwner());
		assertTrue(mine.isUsableByNonOwners());
		assertEquals(30, mine.getOwnerPercentage());
		assertEquals(12, mine.getExcavationsPerHour());
		assertEquals(new Point(500, -600), mine.getMineCoordinate());
		// Iron is stored as ore 5, while its mini map colour comes from oreColor row 4.
		assertEquals(5, mine.getOre());
		assertEquals(4, mine.getGemYield());
		assertTrue(selectable(500, -600));
		MiniMap mini = all(frame, MiniMap.class).get(0);
		Point dot = edt(() -> mini.getPosition(new Point(500, -600)));
		BufferedImage shown = image(mini);
		assertEquals(CreateGUI.oreColor[4][1].getRGB(), shown.getRGB(dot.x, dot.y));
		// The mine's dot is drawn in its ore colour, with a black pixel at its upper left
		// diagonal.
		assertEquals(Color.BLACK.getRGB(), shown.getRGB(dot.x - 1, dot.y - 1));
	}

	@Test
	void clickOnMineSelectsItAndClickOnEmptyMapClearsIt() throws Exception {
		addMine(100, 200, "Gold", "Ruby", false);
		select(100, 200);
		Container selected = tab("Selected Mine");
		assertEquals("100", field(selected, "Location:", 0).getText());
		assertEquals("200", field(selected, "Location:", 1).getText());
		assertEquals("Gold", combo(selected, "Ore:").getSelectedItem());
		assertEquals("Ruby", combo(selected, "Gem:").getSelectedItem());
		// No mine lies at this coordinate, so the click clears the selection.
		select(-2000, 5000);
		assertTrue(all(selected, JTextField.class).isEmpty());
		// named throws when the label is missing, so this line is itself the check.
		named(selected, JLabel.class, "No Mine Currently Selected");
	}

	@Test
	void editSelectedMineSavesTheChanges() throws Exception {
		addMine(100, 200, "Iron");
		select(100, 200);
		Container selected = tab("Selected Mine");
		click(button(selected, "Edit"));
		type(field(selected, "Owner:", 0), "Tolven");
		type(field(selected, "Location:", 0), "150");
		click(button(selected, "Extended Settings"));
		click(named(selected, JCheckBox.class, "Useable by non-Owner"));
		type(after(selected, "Excavations per Hour:", JTextField.class), "7");
		run(() -> combo(selected, "Gem Yield:").setSelectedIndex(0));
		click(button(selected, "Confirm Settings"));
		click(button(selected, "Save Changes"));

		Mine mine = mines().get(0);
		assertEquals("Tolven", mine.getOwner());
		assertEquals(new Point(150, 200), mine.getMineCoordinate());
		assertTrue(mine.isUsableByNonOwners());
		assertEquals(7, mine.getExcavationsPerHour());
		assertEquals(0, mine.getGemYield());
		// After Save Changes the form is read-only again and the Edit button is back.
		assertFalse(field(selected, "Owner:", 0).isEditable());
		button(selected, "Edit");
	}

	@Test
	void deleteAsksFirstThenYesDeletesAndNoKeeps() throws Exception {
		addMine(100, 200, "Iron");
		select(100, 200);
		Container selected = tab("Selected Mine");
		click(button(selected, "Delete"));
		// The confirmation question shows in one of the tab's text fields.
		assertTrue(all(selected, JTextField.class).stream().anyMatch(f -> f.getText().equals("Delete this Mine?")));
		click(button(selected, "No"));
		assertEquals(1, mines().size());
		click(button(selected, "Delete"));
		click(button(selected, "Yes"));
		assertTrue(mines().isEmpty());
		named(selected, JLabel.class, "No Mine Currently Selected");
	}

	@Test
	void filterRedrawsTheMapWithJustTheChosenMines() throws Exception {
		addMine(100, 200, "Iron");
		addMine(1000, 200, "Gold");
		Container filter = tab("Filter Mines");
		// The click toggles the Iron box; the assertions expect Iron mines to be hidden and Gold
		// mines still shown.
		click(named(filter, JCheckBox.class, "Iron"));
		click(button(filter, "Confirm choice"));
		assertFalse(selectable(100, 200));
		assertTrue(selectable(1000, 200));

		click(button(filter, "More.."));
		click(all(titled(filter, "Show Gem Yield or Better"), JRadioButton.class).get(0));
		// The Gold mine keeps the default gem yield from addMine, and the check below expects this
		// setting to hide it.
		run(() -> all(titled(filter, "Show Gem Yield or Better"), JComboBox.class).get(0).setSelectedIndex(3));
		click(button(filter, "Confirm Settings"));
		click(button(filter, "Confirm choice"));
		assertFalse(selectable(1000, 200));
	}

	@Test
	void colorCodesTabListsOreGemAndCollapsedCodes() throws Exception {
		List<String> codes = all(tab("Color Codes"), JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList());
		for (int i = 1; i < CreateGUI.oreType.length; i++)
			assertTrue(codes.contains("= " + CreateGUI.oreType[i]), CreateGUI.oreType[i]);
		for (int i = 1; i <= CreateGUI.gemColor.length; i++)
			assertTrue(codes.contains("= " + CreateGUI.gemType[i]), CreateGUI.gemType[i]);
		assertTrue(codes.contains("= Collapsed Mine"));
	}

	@Test
	void dragZoomAndMousePositionNavigateTheMap() throws Exception {
		run(() -> zoomBar().setValue(2000));
		idle();
		// The relative zoom is 8190 divided by the bar value.
		assertEquals(8190 / 2000.0, map.getRelativeZoomValue());
		// One wheel unit at (300, 300) moves the zoom bar by 10.
		run(() -> map.dispatchEvent(new MouseWheelEvent(map, MouseEvent.MOUSE_WHEEL, 0, 0, 300, 300, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1)));
		assertEquals(2010, zoomBar().getValue());

		Point before = edt(map::getTranslation);
		mouse(map, MouseEvent.MOUSE_PRESSED, new Point(300, 300), MouseEvent.BUTTON3);
		// mouseDragged ignores the button, so NOBUTTON works here; the translation moves by
		// exactly the drag, -40 and -50.
		mouse(map, MouseEvent.MOUSE_DRAGGED, new Point(260, 250), MouseEvent.NOBUTTON);
		Point moved = edt(map::getTranslation);
		assertEquals(new Point(before.x - 40, before.y - 50), moved);

		mouse(map, MouseEvent.MOUSE_MOVED, pixel(1000, -2000), MouseEvent.NOBUTTON);
		String[] shown = after(frame, "Mouse Position:", JTextField.class).getText().split(", ");
		// The field reads "x, y"; 5 is allowed either way.
		assertNear(1000, -2000, new Point(Integer.parseInt(shown[0]), Integer.parseInt(shown[1])), 5);
	}

	@Test
	void miniMapShowsTheViewAndAClickCentresTheMap() throws Exception {
		run(() -> zoomBar().setValue(1000));
		MiniMap mini = all(frame, MiniMap.class).get(0);
		Point spot = edt(() -> mini.getPosition(new Point(1000, -2000)));
		clickAt(mini, spot, MouseEvent.BUTTON1);
		assertNear(1000, -2000, centre(), 100);

		BufferedImage shown = image(mini);
		// The bounds start reversed, so if no magenta pixel is found, left stays above right and
		// the check fails. The magenta box is expected to enclose the clicked spot strictly.
		int left = 100, right = 0, top = 200, bottom = 0;
		for (int x = 0; x < shown.getWidth(); x++)
			for (int y = 0; y < shown.getHeight(); y++)
				if (shown.getRGB(x, y) == Color.MAGENTA.getRGB()) {
					left = Math.min(left, x);
					right = Math.max(right, x);
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
		assertTrue(left < spot.x && spot.x < right && top < spot.y && spot.y < bottom);
	}

	@Test
	void goToMenuCentresOnLastAddedLastSelectedAndACoordinate() throws Exception {
		run(() -> zoomBar().setValue(1000));
		addMine(1000, -2000, "Gold");
		// The coordinate fields and the GO button live in this menu's popup, which all reaches
		// through getMenuComponents.
		JMenu goTo = named(frame, JMenu.class, "Go To");
		clickAt(menuItem("Go To Last Added Mine"), new Point(5, 5), MouseEvent.BUTTON1);
		assertNear(1000, -2000, centre(), 20);
		select(1000, -2000);

		clickAt(menuItem("Go To Coordinate:"), new Point(5, 5), MouseEvent.BUTTON1);
		type(after(goTo, "X:", JTextField.class), "9999");
		type(after(goTo, "Y:", JTextField.class), "3000");
		// An X of 9999 leaves GO disabled; -1000 enables it.
		assertFalse(button(goTo, "GO").isEnabled());
		type(after(goTo, "X:", JTextField.class), "-1000");
		assertTrue(button(goTo, "GO").isEnabled());
		click(button(goTo, "GO"));
		assertNear(-1000, 3000, centre(), 20);

		// The last selected mine is the one selected above, even though the view has moved since.
		clickAt(menuItem("Go To Last Selected Mine"), new Point(5, 5), MouseEvent.BUTTON1);
		assertNear(1000, -2000, centre(), 20);
	}

	@Test
	void viewMenuTogglesOreSquaresAndTools() throws Exception {
		run(() -> zoomBar().setValue(50));
		idle();
		Point c = centre();
		addMine(c.x, c.y, "Iron");
		// The test treats magenta on the map as ore squares: some with a mine at the centre, none
		// after the toggle.
		assertTrue(magenta(image(map)) > 0);
		click(menuItem("Show Ore Squares"));
		assertEquals(0, magenta(image(map)));

		JScrollBar zoom = zoomBar();
		JTextField position = after(frame, "Mouse Position:", JTextField.class);
		MiniMap mini = all(frame, MiniMap.class).get(0);
		// Each tool item toggles its tool, so three clicks hide all three and three more bring
		// them back.
		click(menuItem("Zoom Tool"));
		click(menuItem("Mouse Position Tool"));
		click(menuItem("Mini Map Tool"));
		assertFalse(zoom.isShowing() || position.isShowing() || mini.isShowing());
		click(menuItem("Zoom Tool"));
		click(menuItem("Mouse Position Tool"));
		click(menuItem("Mini Map Tool"));
		assertTrue(zoom.isShowing() && position.isShowing() && mini.isShowing());
	}

	static int magenta(BufferedImage image) {
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == Color.MAGENTA.getRGB())
					count++;
		return count;
	}

	@Test
	void fileMenuSavesNewLoadsAndOverlaysCharts() throws Exception {
		addMine(100, 200, "Iron");
		// The name is given without an extension, and the file is written as chart.txt.
		JFileChooser chooser = choose("Save As", new File(dir, "chart"));
		File saved = new File(dir, "chart.txt");
		assertTrue(chooser.getFileFilter().accept(saved));
		assertFalse(chooser.getFileFilter().accept(new File(dir, "map.gif")));
		// The exact contents are compared: a header line, then one line for the mine.
		assertEquals(List.of("Version 4.0", "xfalsexfalsex100x200x5x0x2x0x1x-x-x</description>x"),
				Files.readAllLines(saved.toPath()));
		assertEquals("Mine Pattern Explorer V 4.0 - chart.txt", frame.getTitle());

		click(menuItem("New"));
		assertTrue(mines().isEmpty());
		assertEquals("Mine Pattern Explorer V 4.0", frame.getTitle());
		choose("Load", saved);
		assertEquals(new Point(100, 200), mines().get(0).getMineCoordinate());
		assertEquals("Mine Pattern Explorer V 4.0 - chart.txt", frame.getTitle());
		// Overlay adds the chart's mine to the one already loaded, which gives two.
		select(100, 200);
		choose("Overlay With Chart", saved);
		assertEquals(2, mines().size());
		click(menuItem("Save"));
		// Save writes to the current file without a chooser: the header plus two mines.
		assertEquals(3, Files.readAllLines(saved.toPath()).size());
		choose("Load", saved);
		assertEquals(2, mines().size());
		// Loading replaces the mines and clears the selection.
		named(tab("Selected Mine"), JLabel.class, "No Mine Currently Selected");

		// a refused name is not kept for Save, a closed overwrite question keeps the file
		List<String> chart = Files.readAllLines(saved.toPath());
		choose("Save As", new File(dir, "chart.doc"));
		// Save opens a chooser here, so the chart goes to other.txt unchanged.
		choose("Save", new File(dir, "other.txt"));
		assertFalse(new File(dir, "chart.doc").exists());
		assertEquals(chart, Files.readAllLines(new File(dir, "other.txt").toPath()));
		click(menuItem("New"));
		choose("Save As", saved);
		// An existing file makes Save As ask first; closing that question leaves the file as it
		// was.
		close(window("Confirm Overwrite"));
		assertEquals(chart, Files.readAllLines(saved.toPath()));
		// a file that cannot be written is told of
		choose("Save As", new File(dir, "missing/chart.txt"));
		close(window("Save Failed"));
		// The title stays plain, because New cleared the file and the write failed.
		assertEquals("Mine Pattern Explorer V 4.0", frame.getTitle());
	}

	Window window(String title) throws Exception {
		return edt(() -> {
			for (Window w : Window.getWindows())
				if (w.isShowing() && title.equals(w instanceof Frame ? ((Frame) w).getTitle()
						: w instanceof Dialog ? ((Dialog) w).getTitle() : null))
					return w;
			// Thrown inside edt, this error reaches the test wrapped by invokeAndWait, yet still
			// fails it.
			throw new AssertionError("no window " + title);
		});
	}

	static void close(Window w) throws Exception {
		// Works like the title bar's close button; the window's own close handling decides what
		// follows.
		run(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
		idle();
	}

	@Test
	void helpMenuOpensInstructionsTopicsAndVersionNotes() throws Exception {
		click(menuItem("Instructions"));
		Window instructions = window("Instructions for MPE V 4.0");
		clickAt(named(instructions, JLabel.class, "How to Add Mines"), new Point(5, 5), MouseEvent.BUTTON1);
		assertTrue(all(instructions, JTextArea.class).get(0).getText().startsWith("How to Add Mines:"));
		click(menuItem("About This Version"));
		assertTrue(all(window("Version Info for MPE V 4.0"), JTextArea.class).get(0).getText().contains("(4.0)"));
	}

	void rightClick(Point origin, int x, int y) {
		// Moves the system pointer relative to the map's screen origin, so the system itself
		// generates the press, release and click events.
		robot.mouseMove(origin.x + x, origin.y + y);
		robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
		idle();
	}

	@Test
	void rightClicksOnTheMapWorkTheDistanceTool() throws Exception {
		// In tree order: 0 distance, 1 X difference, 2 Y difference, 3 start point, 4 end point,
		// as the checks below read them.
		List<JTextField> fields = all(tab("Distance Tool"), JTextField.class);
		Point origin = edt(map::getLocationOnScreen);
		rightClick(origin, 200, 200);
		Point start = edt(() -> map.getCoordinate(200, 200));
		assertEquals(start.x + ", " + start.y, fields.get(3).getText());

		robot.mouseMove(origin.x + 300, origin.y + 350);
		idle();
		Point end = edt(() -> map.getCoordinate(300, 350));
		assertEquals(end.x + ", " + end.y, fields.get(4).getText());
		// The distance is truncated to an int; both differences are absolute.
		assertEquals("" + (int) start.distance(end), fields.get(0).getText());
		assertEquals("" + Math.abs(start.x - end.x), fields.get(1).getText());
		assertEquals("" + Math.abs(start.y - end.y), fields.get(2).getText());

		rightClick(origin, 300, 350);
		robot.mouseMove(origin.x + 400, origin.y + 450);
		idle();
		// The second right click fixes the end point, so moving on no longer changes it.
		assertEquals(end.x + ", " + end.y, fields.get(4).getText());
		rightClick(origin, 400, 450);
		assertEquals("Not Selected", fields.get(3).getText());
		assertEquals("Not Selected", fields.get(4).getText());
		// A third right click clears both points and the distance.
		assertEquals("", fields.get(0).getText());

		// zooming out at the map's left edge keeps the start point on its coordinate
		view(1000, -3000, 0);
		rightClick(origin, 100, 300);
		Point marked = edt(() -> map.getCoordinate(100, 300));
		run(() -> zoomBar().setValue(2000));
		Point shown = pixel(marked.x, marked.y);
		// The mark is looked for in red at the pixel where the marked coordinate now lies.
		assertEquals(Color.RED.getRGB(), image(all(frame, DistanceTool.class).get(0)).getRGB(shown.x, shown.y));
	}
}
