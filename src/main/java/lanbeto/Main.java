/*
 * Program entry point: builds the CreateGUI window and then calls its refresh once.
 */
package lanbeto;

public class Main {

	private CreateGUI createGUI;

	public Main() {
		createGUI = new CreateGUI();
		createGUI.refresh();
		
	}
	
	public static void main(String[] args) {
		new Main();
	}
	
	

}
