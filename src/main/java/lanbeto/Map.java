/*
 * Displays a zoomable, draggable map image as a Swing component, draws mine markers on it by game
 * coordinates, and holds the list of mines. Mines live in mineVector. Each full paint runs
 * drawShapes, which filters them by ore, gem, gem yield and collapsed state into isSelectable, a
 * list of indices into mineVector. drawMines then turns each of those into a pixel position, a
 * selection rectangle and a drawn marker. zoom and moveMap change the scale and the top-left
 * offset, set a one-shot flag so the next paint redraws only the image and the existing markers,
 * and push the new view to CreateGUI. checkIfSelection hit-tests the rectangles from the last
 * paint and stores selectedIndex, which changeMineData and deleteSelectedMine later act on.
 */
package lanbeto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * Swing component holding the mine list, the view state (scale and offset) and the current filter
 * settings.
 */
public class Map extends JComponent{

    // static constants
	public static final int minXcoord = -3071, minYcoord = -8191, maxXcoord = 5119, maxYcoord = 8191;
	/**
	 * Each span is the maximum minus the minimum coordinate: 5119 - (-3071) = 8190 and 8191 -
	 * (-8191) = 16382; every coordinate-to-pixel conversion divides by these.
	 */
	public static final int totalXcoords = 8190, totalYcoords = 16382;
	/**
	 * Side of the square view in pixels; the preferred size and all centring use it.
	 */
	public static int screenLength = 600, mapWidth = screenLength, mapHeight = screenLength;
	/**
	 * Bounds for zoomLevel, counted as game coordinates shown across one screenLength.
	 */
	public static int minCoordsPerScreenLength = 10, maxCoordsPerScreenLength = 8190;
	/**
	 * Side of an ore square in game coordinates; zoom multiplies it by pixels per coordinate to
	 * get oreSquareSize.
	 */
	public static int oreSquareSideCoordinateLength = 8;

    /**
     * Holds only the image scale; the offset is applied separately by Graphics.translate in
     * paintComponent.
     */
    private AffineTransform scaleTransform;
    private CreateGUI createGUI;

    // vectors to hold shapes and indices of isSelectable shapes
    private Vector mineVector, isSelectable;

    // images
    private Image egypt, collapsedMine, miniMap;
    private Toolkit toolkit;

    // shape property variables
    private Ellipse2D.Double mineCircle;
    /**
     * Ore and gem values to show; both stay null until changeDisplayedMines is called, and
     * drawShapes reads them for every non-collapsed mine that passes the yield filter.
     */
    private int []displayOres, displayGems;
    /**
     * zoomLevel is coordinates per screen length and changes only in zoom; filterMode 1 keeps
     * exact gem yields, 2 keeps yields at or above filterGemYield, and any other value disables
     * the yield filter.
     */
    private int zoomLevel = maxCoordsPerScreenLength, mouseXcoord, mouseYcoord, filterMode, filterGemYield;
    /**
     * Click point shifted into image-relative pixels, the same frame the selection rectangles use.
     */
    private Point selectionPoint;
    /**
     * mineSize is pixels per game coordinate (screenLength / zoomLevel) and stays 0 until zoom is
     * first called; oreSquareSize is 8 of those units.
     */
    private double mineSize, oreSquareSize, currentImageScaleValue;
    /**
     * Top-left pixel offset of the scaled image inside the component; after checkMapBoarders it is
     * normally at most 0.
     */
    private double currentXposition, currentYposition, imageWidth, imageHeight;
    /**
     * Scratch values reused by drawMines and drawSelectionMarker on each call, not persistent
     * state.
     */
    private double mineXposition, mineYposition, mineXcoordDist, mineYcoordDist;

    // flags
    private boolean mineSelected, displayWhenBothOreAndGemMatch;
    /**
     * When false, collapsed mines are dropped from isSelectable whatever their ore or gem.
     */
    private boolean displayCollapsedMines = true;
    private boolean hasBeenDisplayed;
    private boolean showOreSquares = true;
    /**
     * moving and zooming select the quick repaint path and are cleared at the end of every
     * paintComponent; update asks the next full paint to refresh the mini map.
     */
    private boolean moving, zooming, update;

    // creates an array for storing the position of the shapes on map
    private Point[] drawMinesPositions;

    // index of currently selected shapes
    private int selectedIndex;

    // loads the map images and sets the initial scale and position
    public Map(CreateGUI createGUI, DistanceTool distanceTool) {
       // Creates both vectors before anything can call addMine or paint.
       this.createGUI = createGUI;
       mineVector = new Vector();
       isSelectable = new Vector();
       toolkit = getToolkit();

       // loads images
       MediaTracker tracker= new MediaTracker(this);
       // The three images are registered with one MediaTracker under separate IDs.
       egypt = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/images/T350.gif"));
       tracker.addImage(egypt, 0);
       collapsedMine = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/images/collapsedMine.gif"));
       tracker.addImage(collapsedMine, 1);
       miniMap = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/images/miniMap.gif"));
       tracker.addImage(miniMap, 2);
       // Blocking until all three images have loaded lets the width and height read below be the
       // real sizes; the interrupt is ignored.
       try{tracker.waitForAll();}catch(InterruptedException e){}
       
       imageWidth = egypt.getWidth(this);
       imageHeight = egypt.getHeight(this);

       // Chosen so that zoomLevel coordinates span screenLength pixels; the drawn width is scale *
       // imageWidth = 600 * 8190 / zoom, e.g. exactly 600 px at zoom 8190 or 1200 px at zoom 4095.
       currentImageScaleValue = (screenLength / imageWidth * totalXcoords / createGUI.getZoomLevel());

       // starting position can be anywhere, make sure the image is centered.
       currentXposition = (screenLength / 2.0 - currentImageScaleValue * imageWidth / 2);
       // Both offsets centre the scaled image on the screen; with a drawn width of 1200 the x
       // offset is 300 - 600 = -300.
       currentYposition = (screenLength / 2.0 - currentImageScaleValue * imageHeight / 2);
       scaleTransform = new AffineTransform();
       // Later zooms update this same transform object in place.
       scaleTransform.setToScale(currentImageScaleValue, currentImageScaleValue);
    }

    /**
     * Translates once by the current offset so everything drawn afterwards uses image-relative
     * pixels, matching getPosition and the selection rectangles.
     */
    public void paintComponent(Graphics g){
	super.paintComponent(g);
       ((Graphics2D)g).translate(currentXposition, currentYposition);
	// calls for the image overlay, shape overlay or previous image plus new shape overlay
	if (!moving && !zooming){
           // The full path redraws the background and rebuilds isSelectable from the current
           // filter.
           drawShapes((Graphics2D)g);
           // The positions array is sized only here, so it must exist from an earlier full paint
           // before a moving or zooming paint reuses it with the same isSelectable.
           drawMinesPositions = new Point[isSelectable.size()];
           // Runs only after mines or filters changed; zoom, moveMap and showOreSquares clear
           // update so panning does not rebuild the mini map.
           if (update)
              updateMiniMap();
        }
	else{
            ((Graphics2D)g).drawImage(egypt, scaleTransform, this);
            // Sends the game coordinate under the screen centre (300, 300) and the visible
            // fraction of the x range; e.g. zoom 819 gives 0.1.
            createGUI.updateViewMarker((int)getCoordinate((Map.screenLength / 2), (Map.screenLength / 2)).getX(),
                                       (int)getCoordinate((Map.screenLength / 2), (Map.screenLength / 2)).getY(),
                                       zoomLevel/(double)totalXcoords);
        }
       // Markers are drawn on both paths, after the background.
       drawMines(g);
       // The selection marker goes last so it sits on top of the ordinary marker.
       if (mineSelected)
           drawSelectionMarker((Graphics2D)g);
       // Resetting both flags makes any later repaint, such as one from addMine, do a full
       // filtering pass again.
       moving = false;
       zooming = false;
    }


    /**
     * Builds three arrays in the same order as isSelectable, so the mini map gets only the mines
     * that pass the current filter.
     */
    public void updateMiniMap(){
       Point[] mineCoords = new Point[isSelectable.size()];
       int[] oreType = new int[isSelectable.size()];
       boolean[] isCollapsed = new boolean[isSelectable.size()];
       for (int i = 0; i < isSelectable.size(); i++){
           // isSelectable stores Integer indices into mineVector, so each entry has to be unboxed
           // before lookup.
           Mine mine = (Mine)mineVector.get(((Integer)isSelectable.get(i)).intValue());
           mineCoords[i] = mine.getMineCoordinate();
           oreType[i] = mine.getOre();
           isCollapsed[i] = mine.isCollapsed();
       }
       createGUI.updateMiniMap(mineCoords, oreType, isCollapsed);
       // Clearing the flag stops the next full paint from sending the same data again.
       update = false;
    }


    // creates the visual appearance of the shapes
    public void drawShapes(Graphics2D g){
       // Painting the image here covers the previous frame before the markers are drawn again.
       g.drawImage(egypt, scaleTransform, this);
       hasBeenDisplayed = false;
       // isSelectable is rebuilt from scratch on every full paint.
       isSelectable.clear();

       // if the shapes are to be displayed, add them to a collection
       for (int i = 0; i < mineVector.size(); i++){
           // A mine goes through the checks in order: the yield filter first, then the collapsed
           // rule, then ore and gem matching.
           Mine mine = (Mine)mineVector.get(i);
           // filters if filter mode is active and respective gem yields don't comply
           if ((filterMode == 1 && mine.getGemYield() != filterGemYield) || (filterMode == 2 && mine.getGemYield() < filterGemYield)){
           }
           // if collapsed mines should be displayed
           else if (mine.isCollapsed() && displayCollapsedMines)
               isSelectable.add(new Integer(i));
           // not collapsed mine, act like the following
           else if (!mine.isCollapsed() || displayCollapsedMines){
               // Because of the previous branch, this branch only sees non-collapsed mines; a
               // collapsed mine with displayCollapsedMines false fails both conditions and is
               // skipped.
               if (this.displayWhenBothOreAndGemMatch){
                   // AND mode: the mine is added only if its ore is in displayOres and its gem is
                   // in displayGems; it is added once for each matching gem entry, so duplicate
                   // gem values add it twice.
                   for (int j = 0; j < displayOres.length; j++){
                       if (mine.getOre() == displayOres[j]){
                          for (int k = 0; k < displayGems.length; k++)
                              if (mine.getGem() == displayGems[k])
                                  isSelectable.add(new Integer(i));
                          // Setting j to the length ends the ore loop after the first ore match.
                          j = displayOres.length;
                       }
                   }
               }
               else{
                   // OR mode: an ore match adds the mine once; the gem list is checked only when
                   // no ore matched, so a mine matching both is not added twice.
                   hasBeenDisplayed = false;
                   for (int j = 0; j < displayOres.length; j++){
                       if (mine.getOre() == displayOres[j]){
                          isSelectable.add(new Integer(i));
                          hasBeenDisplayed = true;
                          j = displayOres.length;
                       }
                   }
                   if (!hasBeenDisplayed){
                       for (int j = 0; j < displayGems.length; j++)
                           if (mine.getGem() == displayGems[j])
                               isSelectable.add(new Integer(i));
                   }
              }
           }
       }
       // if the selected mine is no longer displayed, deselect it and clear the selection pane
       if (mineSelected && !mineVector.isEmpty()){
           // selectedIndex indexes mineVector, and contains compares boxed values by equals, so
           // this tests whether the selected mine survived the new filter.
           if (!isSelectable.contains(new Integer(selectedIndex))){
               mineSelected = false;
               createGUI.clearSelectedPane();
           }
       }
    }

    // draws the shapes one by one with their associated colors and text labels
    public void drawMines(Graphics g){
        
       for(int i = 0; i < isSelectable.size(); i++){

           // Index i walks isSelectable, and drawMinesPositions[i] ends up parallel to it.
           Mine mine = (Mine)mineVector.get(((Integer)isSelectable.get(i)).intValue());

           // x grows to the right from minXcoord, while y is flipped so that maxYcoord is the top
           // pixel row.
           mineXcoordDist = mine.getMineCoordinate().getX() - minXcoord;
           mineYcoordDist = maxYcoord - mine.getMineCoordinate().getY();
           
           // Pixel = coordinate offset / span * drawn image size; e.g. a mine at (1024, 0) at zoom
           // 8190 gives 4095 * 600 / 8190 = 300 px in x and 300 * imageHeight / imageWidth in y.
           mineXposition = mineXcoordDist * imageWidth * currentImageScaleValue / totalXcoords;
           mineYposition = mineYcoordDist * imageHeight * currentImageScaleValue / totalYcoords;

           // stores the position of the rectangles in an array
           drawMinesPositions[i] = new Point((int)mineXposition, (int)mineYposition);

           // At fewer than 7 pixels per coordinate the hit box is a fixed 5x5 square, so small
           // markers can still be clicked.
           if(mineSize < 7){
              mine.updateSelectionRectangle(new Rectangle((int)mineXposition - 3,
                                                          (int)mineYposition - 3,
                                                          5, 5));
           }
           else{
              // Otherwise the hit box is one coordinate unit wide, centred on the position;
              // checkIfSelection tests against these rectangles.
              mine.updateSelectionRectangle(new Rectangle((int)mineXposition - (int)(mineSize / 2),
                                                          (int)mineYposition - (int)(mineSize / 2),
                                                          (int)mineSize,
                                                          (int)mineSize));
           }

           // Ore squares appear only when they would be more than 10 px wide, which means
           // zoomLevel below 480 (8 * 600 / 480 = 10).
           if (oreSquareSize > 10 && showOreSquares){
              g.setColor(Color.MAGENTA);
              g.drawRect((int)mineXposition - (int)(oreSquareSize / 2) - 1,
                         (int)mineYposition - (int)(oreSquareSize / 2) - 1,
                         (int)oreSquareSize,
                         (int)oreSquareSize);
           }

        }
       // Borders are drawn before the fill colours, so the fills paint over the border interior.
       drawBorder(g);
       drawMineColor(g);
    }

    public void drawBorder(Graphics g){
       // Half size rounded, e.g. mineSize 10 gives 5 and a 10x10 outline; 7.5 gives 4 and an 8x8
       // outline.
       int paintSize = (int)Math.round(mineSize / 2);
       // The 7-pixel threshold matches the hit-box rule in drawMines, so small outlines line up
       // with the 5x5 click area.
       if (mineSize < 7){
           for(int i = 0; i < drawMinesPositions.length; i++){
               g.setColor(Color.BLACK);
               g.drawRect((int)drawMinesPositions[i].getX() - 3,
                          (int)drawMinesPositions[i].getY() - 3,
                          5, 5);
           }
       }
       else{
           for(int i = 0; i < drawMinesPositions.length; i++){
               g.setColor(Color.BLACK);
               g.drawRect((int)drawMinesPositions[i].getX() - paintSize,
                          (int)drawMinesPositions[i].getY() - paintSize,
                          2 * paintSize, 2 * paintSize);
           }
       }
    }

    /**
     * Reads drawMinesPositions and isSelectable at the same index, so both must come from the same
     * paint.
     */
    public void drawMineColor(Graphics g){
       int paintSize = (int)Math.round(mineSize / 2);
       if (mineSize < 7){
           for (int i = 0; i < drawMinesPositions.length; i++){
               Mine mine = (Mine)mineVector.get(((Integer)isSelectable.get(i)).intValue());
               // Small collapsed mines are drawn as a black square with a red ring and stroke
               // instead of the image.
               if (mine.isCollapsed()){
                  g.setColor(Color.BLACK);
                  g.fillRect((int)drawMinesPositions[i].getX() - 5,
                             (int)drawMinesPositions[i].getY() - 5,
                             8, 8);
                  g.setColor(Color.RED);
                  g.drawOval((int)drawMinesPositions[i].getX() - 4,
                             (int)drawMinesPositions[i].getY() - 4,
                             5, 5);
                  g.drawLine((int)drawMinesPositions[i].getX() - 3,
                             (int)drawMinesPositions[i].getY(),
                             (int)drawMinesPositions[i].getX() - 1,
                             (int)drawMinesPositions[i].getY() - 2);

               }
               else{
                  // oreColor is indexed by ore - 1, so ore values start at 1; column 0 fills the
                  // left part and column 1 the right part.
                  g.setColor(createGUI.oreColor[mine.getOre() - 1][0]);
                  g.fillRect((int)drawMinesPositions[i].getX() - 2,
                             (int)drawMinesPositions[i].getY() - 2,
                             3, 4);
                  g.setColor(createGUI.oreColor[mine.getOre() - 1][1]);
                  g.fillRect((int)drawMinesPositions[i].getX(),
                             (int)drawMinesPositions[i].getY() - 2,
                             2, 4);
               }
           }
       }
       else{
           for (int i = 0; i < drawMinesPositions.length; i++){
               Mine mine = (Mine)mineVector.get(((Integer)isSelectable.get(i)).intValue());
               if (mine.isCollapsed()){
                  // At larger sizes the collapsed-mine image is scaled into the same square as the
                  // outline.
                  g.drawImage(collapsedMine, (int)drawMinesPositions[i].getX() - paintSize,
                              (int)drawMinesPositions[i].getY() - paintSize,
                              2 * paintSize, 2 * paintSize, this);
               }
               else{
                  g.setColor(createGUI.oreColor[mine.getOre() - 1][0]);
                  // The two halves are each paintSize wide and inset by 1 px at the top, leaving
                  // the black outline visible.
                  g.fillRect((int)drawMinesPositions[i].getX() - paintSize + 1,
                             (int)drawMinesPositions[i].getY() - paintSize + 1,
                             paintSize, 2 * paintSize - 1);
                  g.setColor(createGUI.oreColor[mine.getOre() - 1][1]);
                  g.fillRect((int)drawMinesPositions[i].getX(),
                             (int)drawMinesPositions[i].getY() - paintSize + 1,
                             paintSize, 2 * paintSize - 1);
               }
               // A centre gem square is drawn only for non-collapsed mines whose gem is neither 0
               // nor the last gemType index; gemColor is indexed by gem - 1.
               if (mine.getGem() != createGUI.gemType.length - 1 && mine.getGem() != 0 && !mine.isCollapsed()){
                  g.setColor(createGUI.gemColor[mine.getGem() - 1]);
                  g.fillRect((int)drawMinesPositions[i].getX() - paintSize / 2,
                             (int)drawMinesPositions[i].getY() - paintSize / 2,
                             paintSize, paintSize);
               }
           }
       }

    }

    /**
     * Converts a game coordinate to an image-relative pixel with the same formula drawMines uses,
     * so the result matches the drawn marker and ignores the current offset.
     */
    public Point getPosition(Point coordinate){
       return new Point((int)(((coordinate.getX() - minXcoord)
               * imageWidth * currentImageScaleValue / totalXcoords)),
               (int)(((maxYcoord - coordinate.getY()) * imageHeight * currentImageScaleValue / totalYcoords)));
    }

    // creates the selection indicator for the isSelectable shape
    public void drawSelectionMarker(Graphics2D g){
       // This first check stops the mineVector lookup from running when nothing is selected.
       if (mineSelected){
          Mine selectedMine = (Mine)mineVector.get(selectedIndex);
           // Drawn only if the selected mine passes the current filter; drawShapes normally
           // deselects it otherwise.
           if (mineSelected && isSelectable.contains(new Integer(selectedIndex))){
               Point position = getPosition(selectedMine.getMineCoordinate());
               mineXposition = position.getX();
               mineYposition = position.getY();
               if (selectedMine.isCollapsed()){
                  // The selection marker switches at 12 px per coordinate, not 7, so below that it
                  // uses fixed, slightly enlarged shapes.
                  if (mineSize < 12){
                      g.setColor(Color.RED);
                      g.fillRect((int)mineXposition - 7,
                                 (int)mineYposition - 7,
                                 11, 11);
                      g.setColor(Color.BLACK);
                      g.drawRect((int)mineXposition - 7,
                                 (int)mineYposition - 7,
                                 11, 11);
                      g.setColor(Color.BLACK);
                      g.fillRect((int)mineXposition - 5,
                                 (int)mineYposition - 5,
                                 8, 8);
                      g.setColor(Color.RED);
                      g.drawOval((int)mineXposition - 4,
                                 (int)mineYposition - 4,
                                 5, 5);
                      g.drawLine((int)mineXposition - 3,
                                 (int)mineYposition,
                                 (int)mineXposition - 1,
                                 (int)mineYposition - 2);
                  }
                  else{
                      // A red frame 2 px wider on each side than the marker, outlined in black,
                      // with the marker drawn again on top.
                      g.setColor(Color.RED);
                      g.fillRect((int)mineXposition - (int)(mineSize / 2) - 2,
                                 (int)mineYposition - (int)(mineSize / 2) - 2,
                                 (int)mineSize + 4, (int)mineSize + 4);
                      g.setColor(Color.BLACK);
                      g.drawRect((int)mineXposition - (int)(mineSize / 2) - 2,
                                 (int)mineYposition - (int)(mineSize / 2) - 2,
                                 (int)mineSize + 4, (int)mineSize + 4);
                      g.drawImage(collapsedMine, (int)mineXposition - (int)(mineSize / 2),
                                  (int)mineYposition - (int)(mineSize / 2),
                                  (int)mineSize, (int)mineSize, this);
                  }
               }
               else{
                  // Below 12 px the ore marker is a fixed 6x6 two-colour square with a black
                  // outline over a 9x9 red backdrop.
                  if (mineSize < 12){
                      g.setColor(Color.RED);
                      g.fillRect((int)mineXposition - 5,
                                 (int)mineYposition - 5,
                                 9, 9);
                      g.setColor(Color.BLACK);
                      g.drawRect((int)mineXposition - 5,
                                 (int)mineYposition - 5,
                                 9, 9);
                      g.setColor(createGUI.oreColor[selectedMine.getOre() - 1][0]);
                      g.fillRect((int)mineXposition - 3,
                                 (int)mineYposition - 3,
                                 3, 5);
                      g.setColor(createGUI.oreColor[selectedMine.getOre() - 1][1]);
                      g.fillRect((int)mineXposition,
                                 (int)mineYposition - 3,
                                 3, 5);
                      g.setColor(Color.BLACK);
                      g.drawRect((int)mineXposition - 3,
                                 (int)mineYposition - 3,
                                 5, 5);
                  }
                  else{
                      g.setColor(Color.RED);
                      g.fillRect((int)mineXposition - (int)(mineSize / 2) - 2,
                                 (int)mineYposition - (int)(mineSize / 2) - 2,
                                 (int)mineSize + 4, (int)mineSize + 4);
                      g.setColor(Color.BLACK);
                      g.drawRect((int)mineXposition - (int)(mineSize / 2) - 2,
                                 (int)mineYposition - (int)(mineSize / 2) - 2,
                                 (int)mineSize + 4, (int)mineSize + 4);
                      g.setColor(createGUI.oreColor[selectedMine.getOre() - 1][0]);
                      g.fillRect((int)mineXposition - (int)(mineSize / 2),
                                 (int)mineYposition - (int)(mineSize / 2),
                                 (int)(mineSize / 2), (int)mineSize);
                      g.setColor(createGUI.oreColor[selectedMine.getOre() - 1][1]);
                      g.fillRect((int)mineXposition,
                                 (int)mineYposition - (int)(mineSize / 2),
                                 (int)(mineSize / 2), (int)mineSize);
                      g.setColor(Color.BLACK);
                      g.drawRect((int)mineXposition - (int)(mineSize / 2),
                                 (int)mineYposition - (int)(mineSize / 2),
                                 (int)mineSize, (int)mineSize);
                      // The early return skips only the gem square; everything else is already
                      // drawn.
                      if (selectedMine.getGem() == createGUI.gemType.length - 1 || selectedMine.getGem() == 0 || selectedMine.isCollapsed())
                              return;
                      g.setColor(createGUI.gemColor[selectedMine.getGem() - 1]);
                      // The gem square is half the marker size and centred on it.
                      g.fillRect((int)mineXposition - (int)(mineSize / 4),
                                 (int)mineYposition - (int)(mineSize / 4),
                                 (int)(mineSize / 2), (int)(mineSize / 2));
                  }
               }
           }
       }
    }

    /**
     * Sets the scale so zoomLevel coordinates fill the screen and keeps the game point at the
     * screen centre where it was.
     */
    public void zoom(int zoomLevel){
       this.zoomLevel = zoomLevel;
       // Pixels per coordinate; e.g. zoom 60 gives 10, which selects the large-marker branches.
       mineSize = (screenLength / (double)zoomLevel);
       oreSquareSize = oreSquareSideCoordinateLength * screenLength / (double)zoomLevel;
       double newScaleValue = (screenLength / imageWidth * totalXcoords / zoomLevel);
       // The centre stays fixed: the offset from the centre is divided by the old scale and
       // multiplied by the new one; e.g. offset -100 at scale 1 becomes 300 - 800 = -500 at scale
       // 2.
       currentXposition = (((currentXposition - screenLength / 2.0)/currentImageScaleValue) * newScaleValue + screenLength / 2.0);
       currentYposition = (((currentYposition - screenLength / 2.0)/currentImageScaleValue) * newScaleValue + screenLength / 2.0);
       scaleTransform.setToScale(newScaleValue, newScaleValue);
       // The old scale has to be kept until both offsets are rescaled, so it is replaced only
       // here.
       currentImageScaleValue = newScaleValue;
       // Clamping after rescaling means a zoom near an edge slides the view back inside the image.
       checkMapBoarders();
       createGUI.updateDistanceTool(currentXposition, currentYposition);
       // Reports magnification relative to the full view, e.g. zoom 819 gives 10.0.
       createGUI.zoomAdjust(totalXcoords / (double)zoomLevel);
       // Together with update = false, the triggered paint takes the quick path and skips the mini
       // map.
       zooming = true;
       this.update = false;
       this.repaint();
    }
    // gets the left and upper offset the image is drawn to the canvas
    public Point getTranslation(){
       // Offsets are truncated toward zero when cast to int.
       return new Point((int)currentXposition, (int)currentYposition);
    }

    // gets the preferred size for the canvas
    public Dimension getPreferredSize() {
       return new Dimension(mapWidth, mapHeight);
    }

    // returns the size of the canvas
    public Dimension getMinimumSize() {
       return getPreferredSize();
    }

    /**
     * Linear scan using Point.equals, which compares x and y exactly.
     */
    public boolean isExistingMineLocation(Point location){
       for(int i = 0; i < mineVector.size(); i++){
           if (location.equals(((Mine)mineVector.elementAt(i)).getMineCoordinate()))
              return true;
       }
       return false;
    }

    public void addMine(String description, String owner, boolean usableByNonOwners, int ownerPercentage,
                        int excavationsPerHour, int xCoord, int yCoord, int ore, int gem, int gemYield,
                        boolean collapsed){
       // The new mine goes at the end of the vector, so existing indices, including selectedIndex,
       // stay valid.
       mineVector.add(new Mine(description, owner, usableByNonOwners, ownerPercentage, excavationsPerHour,
                               xCoord, yCoord, ore, gem, gemYield, collapsed));
       // Marks the mini map for refresh on the next full paint.
       update = true;
       repaint();
    }

    /**
     * Writes every field of the mine at selectedIndex; it needs a valid selection and does not
     * check mineSelected itself.
     */
    public void changeMineData(String description, String owner, boolean usableByNonOwners, int ownerPercentage,
                               int excavationsPerHour, int xCoord, int yCoord, int ore, int gem, int gemYield,
                               boolean collapsed){
       ((Mine)mineVector.elementAt(selectedIndex)).setDescription(description);
       ((Mine)mineVector.elementAt(selectedIndex)).setOwner(owner);
       ((Mine)mineVector.elementAt(selectedIndex)).setUsableByNonOwners(usableByNonOwners);
       ((Mine)mineVector.elementAt(selectedIndex)).setOwnerPercentage(ownerPercentage);
       ((Mine)mineVector.elementAt(selectedIndex)).setExcavationsPerHour(excavationsPerHour);
       ((Mine)mineVector.elementAt(selectedIndex)).setMineCoordinate(xCoord, yCoord);
       ((Mine)mineVector.elementAt(selectedIndex)).setOre(ore);
       ((Mine)mineVector.elementAt(selectedIndex)).setGem(gem);
       ((Mine)mineVector.elementAt(selectedIndex)).setGemYield(gemYield);
       ((Mine)mineVector.elementAt(selectedIndex)).setCollapsed(collapsed);
       // A changed ore, gem, yield or collapsed state can change the filter result, which the next
       // full paint re-evaluates.
       update = true;
       repaint();
    }

    public void deleteSelectedMine(){
       // Removing shifts later mines down one index; isSelectable keeps old indices until the next
       // full paint rebuilds it.
       mineVector.removeElementAt(selectedIndex);
       mineSelected = false;
       update = true;
       repaint();
    }

    /**
     * Stores the caller's arrays themselves, so later changes to them by the caller change what
     * the filter matches.
     */
    public void changeDisplayedMines(int []displayOres, int []displayGems,
                                     boolean displayWhenBothOreAndGemMatch, boolean displayCollapsedMines,
                                     int filterMode, int filterGemYield){
       this.displayOres = displayOres;
       this.displayGems = displayGems;
       this.displayWhenBothOreAndGemMatch = displayWhenBothOreAndGemMatch;
       this.displayCollapsedMines = displayCollapsedMines;
       this.filterMode = filterMode;
       this.filterGemYield = filterGemYield;
       // The filter is applied only by the full paint that repaint schedules.
       update = true;
       repaint();
    }

    // changes the offset position of the upper left corner of the image when dragged
    public void moveMap(int moveX, int moveY){
       currentXposition += moveX;
       currentYposition += moveY;
       // Clamped before the distance tool is told the new offset, so both agree.
       checkMapBoarders();
       createGUI.updateDistanceTool(currentXposition, currentYposition);
       // Uses the quick paint path, which keeps the current isSelectable set.
       moving = true;
       update = false;
       repaint();
    }

    // ensures that all of the image is always drawn into the canvas
    public void checkMapBoarders(){
       if (currentXposition > 0)
          currentXposition = 0;
       if (currentXposition < screenLength - imageWidth * currentImageScaleValue)
          currentXposition = screenLength - imageWidth * currentImageScaleValue;
       if (currentYposition > 0)
          currentYposition = 0;
       if (currentYposition < screenLength - imageHeight * currentImageScaleValue)
          currentYposition = screenLength - imageHeight * currentImageScaleValue;
    }

    // checks to see if the point selected is contained within a rectangle of one of the isSelectable shapes
    // and if contained, stores the index of the shape.
    public void checkIfSelection(int x, int y){
       // Subtracts the truncated offset to get the image-relative frame that the rectangles use.
       selectionPoint = new Point(x - (int)currentXposition, y - (int)currentYposition);
       for (int i = 0; i < isSelectable.size(); i++){
          int isSelectableIndex = ((Integer)isSelectable.get(i)).intValue();
          if(((Mine)mineVector.get(isSelectableIndex)).containsSelectionPoint(selectionPoint)){
              // Stores the mineVector index, not the isSelectable position, so later edits and
              // deletes target the right mine.
              selectedIndex = isSelectableIndex;
              mineSelected = true;
              Mine selectedMine = (Mine)mineVector.elementAt(selectedIndex);
              createGUI.updateSelectedPane(selectedMine.getDescription(), selectedMine.getOwner(),
                                           selectedMine.isUsableByNonOwners(), selectedMine.getOwnerPercentage(),
                                           selectedMine.getExcavationsPerHour(),
                                           selectedMine.getMineCoordinate(),
                                           selectedMine.getOre(), selectedMine.getGem(),
                                           selectedMine.getGemYield(), selectedMine.isCollapsed());
              repaint();
              return;
          }
       }
       // A click on empty map clears any existing selection.
       createGUI.clearSelectedPane();
       mineSelected = false;
       repaint();
    }

    // returns the x and y coordinate values for the users mouse position
    public void getMouseCoord(int x, int y){
       // Inverse of getPosition; e.g. with offset 0 at zoom 8190, x = 300 gives 300 / (600 /
       // imageWidth) * 8190 / imageWidth - 3071 = 1024; the int cast truncates toward zero.
       mouseXcoord = (int)((x-currentXposition)/currentImageScaleValue * totalXcoords / imageWidth + minXcoord);
       mouseYcoord = (int)(maxYcoord - (y-currentYposition)/currentImageScaleValue * totalYcoords / imageHeight);
       createGUI.updateMousePositionField(mouseXcoord, mouseYcoord);
    }

    /**
     * Same screen-to-coordinate conversion as getMouseCoord, returned instead of sent to the GUI.
     */
    public Point getCoordinate(int x, int y){
       int xCoord = (int)((x - currentXposition)/currentImageScaleValue * totalXcoords / imageWidth + minXcoord);
       int yCoord = (int)(maxYcoord - (y - currentYposition)/currentImageScaleValue * totalYcoords / imageHeight);
       return new Point(xCoord, yCoord);
    }

    public void setStartPosition(int xStartCoord, int yStartCoord){
       // Distances from the left edge and the top edge, with y flipped as in drawMines.
       double Xcoords = xStartCoord - minXcoord;
       double Ycoords = maxYcoord - yStartCoord;
       int pixelX = (int)(Xcoords/totalXcoords * imageWidth * currentImageScaleValue);
       int pixelY = (int)(Ycoords/totalYcoords * imageHeight * currentImageScaleValue);
       // Puts the start coordinate at pixel 300, the integer half of screenLength, before
       // clamping.
       currentXposition = (screenLength/2 - pixelX);
       currentYposition = (screenLength/2 - pixelY);
       // Clamping can move a point near an edge away from the centre.
       checkMapBoarders();
       createGUI.updateDistanceTool(currentXposition, currentYposition);
       // The view marker is computed from the clamped position, so it shows what is really
       // visible.
       createGUI.updateViewMarker((int)getCoordinate((Map.screenLength / 2), (Map.screenLength / 2)).getX(),
                                  (int)getCoordinate((Map.screenLength / 2), (Map.screenLength / 2)).getY(),
                                  zoomLevel/(double)totalXcoords);
       repaint();
    }

    public void clear(){
        // Both vectors are emptied; the next full paint rebuilds the positions array at length 0.
        mineVector.clear();
        isSelectable.clear();
        createGUI.clearSelectedPane();
        mineSelected = false;
        update = true;
        repaint();
    }

    /**
     * Returns the live vector, so changes made by the caller affect this map directly.
     */
    public Vector getStoredMines(){
       return mineVector;
    }

    public void load(Vector loadVector){
       if (loadVector == null)
          return;
       // Vector.clone is shallow: the mine objects are shared with loadVector, and only the list
       // itself is separate.
       mineVector = (Vector)loadVector.clone();
       // Indices from the old list are meaningless after the load, so the selection is dropped.
       createGUI.clearSelectedPane();
       mineSelected = false;
       update = true;
       repaint();
    }

    public void overlayWithChart(Vector loadVector){
       if (loadVector == null)
           return;
       // Appends every mine without checking for duplicate locations; existing indices are kept.
       mineVector.addAll(loadVector);
       update = true;
       repaint();
    }

    public Image getCollapsedMineImage(){
    	return collapsedMine;
    }

    /**
     * Toggles only the magenta ore squares, which drawMines draws above 10 px.
     */
    public void showOreSquares(boolean showOreSquares){
       this.showOreSquares = showOreSquares;
       repaint();
       // Clears update so the paint triggered here does not refresh the mini map.
       update = false;
    }

    public Image getMiniMapImage(){
    	return miniMap;
    }

    public double getRelativeZoomValue(){
       // Magnification relative to the full view, e.g. zoom 819 gives 10.0.
       return totalXcoords / (double)zoomLevel;
    }

}
