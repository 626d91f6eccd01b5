/*
 * Starts a fresh program window for each test and gives subclasses helpers that find components in
 * the Swing tree the way a user would, by button or label text, by titled border, by type or by
 * position after a label. Every lookup walks the tree recursively, menu popups included, and each
 * action runs on the event thread and then waits on the shared Robot until the event queue is
 * empty. Helpers such as addMine, addExtendedSettings, view, select and choose build whole user
 * actions from these pieces. frame and map are set before each test, and every window is disposed
 * after it.
 */
package lanbeto;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the program as Main does and works its parts as a user finds them:
 * by their text, title or type, on the Swing event thread.
 */
abstract class GuiTest {

	/**
	 * Shared by all tests and created lazily once; it serves waitForIdle here and real pointer
	 * moves in subclasses.
	 */
	static Robot robot;
	/**
	 * The CreateGUI window that Main opened; map is the first Map component inside it.
	 */
	CreateGUI frame;
	Map map;

	@BeforeEach
	void start() throws Exception {
		if (robot == null)
			robot = new Robot();
		// Main is built on the event thread, and its window is then found by scanning the frames.
		// Frame.getFrames also lists frames disposed by earlier tests, so only a displayable one
		// is taken; if none is found, frame stays null and the next line fails.
		frame = edt(() -> {
			new Main();
			for (Frame f : Frame.getFrames())
				if (f instanceof CreateGUI && f.isDisplayable())
					return (CreateGUI) f;
			return null;
		});
		map = all(frame, Map.class).get(0);
		// Lets start-up layout and painting finish before the test acts.
		idle();
	}

	@AfterEach
	void close() throws Exception {
		// Dialogs and choosers a test left open are disposed too, so the next start finds only its
		// own frame displayable.
		run(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/**
	 * Robot.waitForIdle must not be called on the event thread, so every helper calls it after run
	 * returns.
	 */
	static void idle() {
		robot.waitForIdle();
	}

	static void run(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	@SuppressWarnings("unchecked")
	static <T> T edt(Callable<T> c) throws Exception {
		// A one-element array carries the value out, because the lambda can only capture
		// effectively final locals; checked exceptions are wrapped so they leave through
		// invokeAndWait.
		Object[] result = new Object[1];
		run(() -> {
			try {
				result[0] = c.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return (T) result[0];
	}

	// every component of a type in the tree under root, menus included
	static <T extends Component> List<T> all(Component root, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		// A JMenu keeps its items in its popup rather than among its own children, so
		// getMenuComponents is used. The order is depth-first with root first, which is the order
		// that every get(index) in these tests relies on.
		Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
				: root instanceof Container ? ((Container) root).getComponents() : new Component[0];
		for (Component c : children)
			found.addAll(all(c, type));
		return found;
	}

	static <T extends Component> T named(Component root, Class<T> type, String text) {
		// Only AbstractButton and JLabel text is compared, and it must match exactly; the first
		// match in tree order wins, and a miss fails the test with the text it looked for.
		for (T c : all(root, type)) {
			String t = c instanceof AbstractButton ? ((AbstractButton) c).getText()
					: c instanceof JLabel ? ((JLabel) c).getText() : null;
			if (text.equals(t))
				return c;
		}
		throw new AssertionError("not found: " + text);
	}

	static JButton button(Component root, String text) {
		return named(root, JButton.class, text);
	}

	// the component framed by a titled border
	static JComponent titled(Component root, String title) {
		// Returns the first component in tree order whose border, or any border nested in compound
		// borders, carries exactly this title.
		for (JComponent c : all(root, JComponent.class))
			if (hasTitle(c.getBorder(), title))
				return c;
		throw new AssertionError("not found: " + title);
	}

	static boolean hasTitle(Border b, String title) {
		if (b instanceof CompoundBorder)
			return hasTitle(((CompoundBorder) b).getOutsideBorder(), title)
					|| hasTitle(((CompoundBorder) b).getInsideBorder(), title);
		return b instanceof TitledBorder && title.equals(((TitledBorder) b).getTitle());
	}

	static JTextField field(Component root, String title, int index) {
		// The index counts text fields in tree order inside the titled component; for example,
		// "Location:" holds X at 0 and Y at 1.
		return all(titled(root, title), JTextField.class).get(index);
	}

	static JComboBox<?> combo(Component root, String title) {
		// Throws ClassCastException if the border belongs to a panel rather than to the combo box
		// itself.
		return (JComboBox<?>) titled(root, title);
	}

	// the first component of a type that follows a label in the label's panel
	static <T extends Component> T after(Component root, String label, Class<T> type) {
		JLabel l = named(root, JLabel.class, label);
		Container parent = l.getParent();
		// The label's z-order index is its index among its siblings, so the loop scans only the
		// later siblings, and it also searches inside each one, which finds a field wrapped in its
		// own panel.
		for (int i = parent.getComponentZOrder(l) + 1; i < parent.getComponentCount(); i++)
			if (!all(parent.getComponent(i), type).isEmpty())
				return all(parent.getComponent(i), type).get(0);
		throw new AssertionError("nothing after " + label);
	}

	Container tab(String title) throws Exception {
		return edt(() -> {
			JTabbedPane tabs = all(frame, JTabbedPane.class).get(0);
			tabs.setSelectedIndex(tabs.indexOfTab(title));
			return (Container) tabs.getSelectedComponent();
		});
	}

	JMenuItem menuItem(String text) {
		return named(frame, JMenuItem.class, text);
	}

	static void click(AbstractButton b) throws Exception {
		// doClick runs on the event thread, and idle then waits for whatever the click triggered.
		run(b::doClick);
		idle();
	}

	// sets the text, then the key release that the field's listener waits for
	static void type(JTextComponent f, String text) throws Exception {
		run(() -> {
			f.setText(text);
			// setText alone raises no key event; the digit key code and its char are just a
			// plausible key.
			f.dispatchEvent(new KeyEvent(f, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
		});
		idle();
	}

	static void mouse(Component c, int id, Point p, int button) throws Exception {
		// popupTrigger is set only for button 3; clickCount is always 1.
		run(() -> c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, p.x, p.y, 1,
				button == MouseEvent.BUTTON3, button)));
		idle();
	}

	static void clickAt(Component c, Point p, int button) throws Exception {
		// Press, release, click is the order of a real click, and mousePressed is where
		// DragMapListener stores the start point of a drag.
		mouse(c, MouseEvent.MOUSE_PRESSED, p, button);
		mouse(c, MouseEvent.MOUSE_RELEASED, p, button);
		mouse(c, MouseEvent.MOUSE_CLICKED, p, button);
	}

	// the map pixel that shows a coordinate
	Point pixel(int x, int y) throws Exception {
		return edt(() -> {
			// The position from getPosition is shifted by the map's current translation to give
			// the pixel on the map component.
			Point p = map.getPosition(new Point(x, y));
			p.translate(map.getTranslation().x, map.getTranslation().y);
			return p;
		});
	}

	// zooms to this level and centres the view on a coordinate with a mini map click
	void view(int zoom, int x, int y) throws Exception {
		run(() -> zoomBar().setValue(zoom));
		MiniMap mini = all(frame, MiniMap.class).get(0);
		// The mini map click goes through MiniMapListener, which calls setStartPosition with the
		// coordinate under the click.
		clickAt(mini, edt(() -> mini.getPosition(new Point(x, y))), MouseEvent.BUTTON1);
	}

	void select(int x, int y) throws Exception {
		clickAt(map, pixel(x, y), MouseEvent.BUTTON1);
	}

	// the coordinate at the centre of the map
	Point centre() throws Exception {
		// Map.screenLength is used on both axes, so the view is treated as a square.
		return edt(() -> map.getCoordinate(Map.screenLength / 2, Map.screenLength / 2));
	}

	void addMine(int x, int y, String ore, String gem, boolean collapsed) throws Exception {
		Container add = tab("Add Mine");
		type(field(add, "Location:", 0), "" + x);
		type(field(add, "Location:", 1), "" + y);
		run(() -> {
			combo(add, "Ore:").setSelectedItem(ore);
			combo(add, "Gem:").setSelectedItem(gem);
			// doClick toggles the box, so this assumes the form starts with it unticked.
			if (collapsed)
				named(add, JCheckBox.class, "Mine Collapsed").doClick();
		});
		click(button(add, "Add New Mine"));
	}

	// the Add Mine tab's Extended Settings: use by non-owners when a percentage is given, and the gem yield
	void addExtendedSettings(Integer percentage, String excavations, int gemYield) throws Exception {
		Container add = tab("Add Mine");
		click(button(add, "Extended Settings"));
		// With a null percentage the non-owner box, spinner and excavations field are left alone;
		// the gem yield index is set either way.
		if (percentage != null) {
			click(named(add, JCheckBox.class, "Useable by non-Owner"));
			run(() -> all(add, JSpinner.class).get(0).setValue(percentage));
			type(after(add, "Excavations per Hour:", JTextField.class), excavations);
		}
		run(() -> combo(add, "Gem Yield:").setSelectedIndex(gemYield));
		click(button(add, "Confirm Settings"));
	}

	void addMine(int x, int y, String ore) throws Exception {
		addMine(x, y, ore, "Not Selected", false);
	}

	// works a menu item whose file chooser a user answers with this file
	JFileChooser choose(String item, File file) throws Exception {
		// The menu action opens a modal chooser that blocks until it is answered, so the click is
		// queued with invokeLater; waiting on it would hang. The loop then polls 200 times at 50
		// ms, about ten seconds, for a showing dialog that holds a chooser.
		SwingUtilities.invokeLater(menuItem(item)::doClick);
		for (int i = 0; i < 200; i++) {
			JFileChooser chooser = edt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && !all(w, JFileChooser.class).isEmpty())
						return all(w, JFileChooser.class).get(0);
				return null;
			});
			if (chooser != null) {
				run(() -> {
					chooser.setSelectedFile(file);
					// approveSelection closes the chooser as if confirmed, letting the blocked
					// menu action go on with this file.
					chooser.approveSelection();
				});
				idle();
				return chooser;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no file chooser");
	}

	// whether a click on the map at this coordinate selects the mine there
	boolean selectable(int x, int y) throws Exception {
		select(x, y);
		Container selected = tab("Selected Mine");
		// Switches to the Selected Mine tab as a side effect; that tab holds text fields only
		// while a mine is selected.
		return !all(selected, JTextField.class).isEmpty() && field(selected, "Location:", 0).getText().equals("" + x);
	}

	// the info field above a button
	static JTextField info(JButton b) {
		// The first text field under the button's grandparent.
		return all(b.getParent().getParent(), JTextField.class).get(0);
	}

	JScrollBar zoomBar() {
		return all(named(frame, JLabel.class, "Zoom").getParent().getParent(), JScrollBar.class).get(0);
	}

	// what a component shows when painted
	static BufferedImage image(Component c) throws Exception {
		return edt(() -> {
			// The image is the component's current size; a component with no width or height would
			// make BufferedImage throw.
			BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			c.paint(g);
			g.dispose();
			return image;
		});
	}

	@SuppressWarnings("unchecked")
	List<Mine> mines() throws Exception {
		// A snapshot list, so later changes to the map do not alter what the test holds.
		return edt(() -> new ArrayList<Mine>(map.getStoredMines()));
	}
}
