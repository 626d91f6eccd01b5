package lanbeto;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

public class DistanceTool extends JComponent{

	private Map map;
	private CreateGUI createGUI;
	private Point2D translationPoint;
	private Point2D centrePoint, endPoint, corner, coordinatePoint, coordinateEndPoint, updateEndPoint, lastPoint;
	private Ellipse2D measuringCircle, pointMarker;
	private Line2D distanceLine;

	private AffineTransform moveTransform, scaleTransform;

	private boolean centreSet, fixCircle, displayCircle;
	private boolean pointToPoint;

	private double x, y, currentZoomValue, circleRadius, cornerX, cornerY;

	public DistanceTool(Map map, CreateGUI createGUI) {
		pointToPoint = true;
		x = 0;
		y = 0;
		currentZoomValue = 1;
		circleRadius = 0;
		cornerX = 0;
		cornerY = 0;
		this.createGUI = createGUI;

		measuringCircle = new Ellipse2D.Double();
		pointMarker = new Ellipse2D.Double();
		distanceLine = new Line2D.Double();
		centrePoint = new Point2D.Double();
		endPoint = new Point2D.Double();
		corner = new Point2D.Double();
		this.map = map;
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.RED);
		((Graphics2D)g).translate(x,y);
		if(displayCircle) {
			g.setColor(Color.RED);
			((Graphics2D)g).fill(pointMarker);
			g.setColor(Color.BLACK);
			((Graphics2D)g).draw(pointMarker);
			//Draw the measuring circle
			g.setColor(Color.RED);
			((Graphics2D)g).draw(measuringCircle);
			if(pointToPoint)
				((Graphics2D)g).draw(distanceLine);
		}
	}

	// first click sets the centre, second click fixes the end point, third click clears the tool
	public void setMeasuringTool(Point centrePoint) {

		if(centreSet && fixCircle) {
			centreSet = false;
			fixCircle = false;
			displayCircle = false;
			repaint();
			createGUI.setStartPointField("Not Selected");
			createGUI.setEndPointField("Not Selected");
			createGUI.setDistanceField("");
			createGUI.setDistFields("", "");

			return;
		}
		else if (centreSet) {
			endPoint = getMousePosition();
			if(endPoint == null) {
				return;
			}
	    	fixCircle = true;
	    	coordinateEndPoint = map.getCoordinate((int)endPoint.getX(), (int)endPoint.getY());
	    	createGUI.setEndPointField((int)coordinateEndPoint.getX() + ", " + (int)coordinateEndPoint.getY());
	    	createGUI.setDistanceField("" + (int)coordinatePoint.distance(coordinateEndPoint));
			createGUI.setDistFields("" + Math.abs((int)(coordinatePoint.getX() - coordinateEndPoint.getX())), "" + Math.abs((int)(coordinatePoint.getY() - coordinateEndPoint.getY())));
    	} else {
    			pointToPoint = true;
	    		translationPoint = map.getTranslation();
		    	x = translationPoint.getX();
		    	y = translationPoint.getY();

	    		this.centrePoint.setLocation(centrePoint.getX() - x, centrePoint.getY() - y);
	    		currentZoomValue = map.getRelativeZoomValue();
	    		centreSet = true;
	    		displayCircle = true;
    	}
	}

	public void updateMeasuringCircle(Point endPoint) {
			if(centreSet && !fixCircle) {
				lastPoint = endPoint;
				endPoint.setLocation(endPoint.getX() - x, endPoint.getY() - y);

				circleRadius = centrePoint.distance(endPoint);
				cornerX = centrePoint.getX() - circleRadius;
				cornerY = centrePoint.getY() - circleRadius;
				corner.setLocation(cornerX, cornerY);
				distanceLine.setLine(centrePoint, endPoint );
				measuringCircle.setFrameFromCenter(centrePoint, corner);

				cornerX = centrePoint.getX() - 2;
				cornerY = centrePoint.getY() - 2;
				corner.setLocation(cornerX, cornerY);
				pointMarker.setFrameFromCenter(centrePoint, corner);

				updateEndPoint = map.getCoordinate((int)endPoint.getX() + (int)x, (int)endPoint.getY() + (int)y);
				createGUI.setEndPointField((int)updateEndPoint.getX() + ", " + (int)updateEndPoint.getY());
				createGUI.setDistanceField("" + (int)coordinatePoint.distance(updateEndPoint));
				createGUI.setDistFields("" + Math.abs((int)(coordinatePoint.getX() - updateEndPoint.getX())), "" + Math.abs((int)(coordinatePoint.getY() - updateEndPoint.getY())));

				repaint();
			}
	}

	public void updateDistanceTool(double x, double y) {
		this.x = x;
		this.y = y;
		repaint();
	}

	public void zoomAdjust(double newZoomValue) {
			if (displayCircle) {
				// move the centre to the current map position of the start coordinate
				centrePoint.setLocation(map.getPosition((Point)coordinatePoint).getX(), map.getPosition((Point)coordinatePoint).getY());
				// scale the radius to the new zoom; a radius taken from the mouse below replaces it
				circleRadius = (((newZoomValue/currentZoomValue))*circleRadius);

				if(getMousePosition() != null && !fixCircle) {
					endPoint = getMousePosition();
					coordinateEndPoint = map.getCoordinate((int)endPoint.getX(), (int)endPoint.getY());
					endPoint.setLocation(map.getPosition((Point)coordinateEndPoint).getX(), map.getPosition((Point)coordinateEndPoint).getY());
					circleRadius = centrePoint.distance(endPoint);
					createGUI.setEndPointField((int)coordinateEndPoint.getX() + ", " + (int)coordinateEndPoint.getY());
					if(pointToPoint)
						distanceLine.setLine(centrePoint, endPoint);
				} else if (pointToPoint && fixCircle) {
					endPoint.setLocation(map.getPosition((Point)coordinateEndPoint).getX(), map.getPosition((Point)coordinateEndPoint).getY());
					distanceLine.setLine(centrePoint, endPoint);
				}

				if(getMousePosition() == null && !fixCircle) {
					lastPoint.setLocation(map.getPosition((Point)updateEndPoint).getX(), map.getPosition((Point)updateEndPoint).getY());
					distanceLine.setLine(centrePoint, lastPoint);
				}

				cornerX = centrePoint.getX() - circleRadius;
				cornerY = centrePoint.getY() - circleRadius;
				corner.setLocation(cornerX, cornerY);

				currentZoomValue = newZoomValue;

				measuringCircle.setFrameFromCenter(centrePoint, corner);

				cornerX = centrePoint.getX() - 2;
				cornerY = centrePoint.getY() - 2;
				corner.setLocation(cornerX, cornerY);

				pointMarker.setFrameFromCenter(centrePoint, corner);

			}
	}

	public void setCoordinate(Point coordinatePoint) {
		if(centreSet) {
			return;
		}

		this.coordinatePoint = coordinatePoint;
		createGUI.setStartPointField((int)coordinatePoint.getX() + ", " + (int)coordinatePoint.getY());
	}

	public void settingsAltered(Point point) {
		centreSet = true;
		fixCircle = true;
		coordinatePoint = point;
		currentZoomValue = map.getRelativeZoomValue();
		createGUI.setStartPointField((int)coordinatePoint.getX() + ", " + (int)coordinatePoint.getY());

	}

	public void changeDistance(int distance) {

		translationPoint = map.getTranslation();
	    x = translationPoint.getX();
	    y = translationPoint.getY();
		createGUI.setEndPointField("Not Selected");
		createGUI.setDistanceField("" + distance);
		createGUI.setDistFields("","");
		pointToPoint = false;

		coordinateEndPoint = new Point((int)coordinatePoint.getX() + distance, (int)coordinatePoint.getY());

		endPoint.setLocation(map.getPosition((Point)coordinateEndPoint).getX(), map.getPosition((Point)coordinateEndPoint).getY());
		centrePoint.setLocation(map.getPosition((Point)coordinatePoint).getX(), map.getPosition((Point)coordinatePoint).getY());

		circleRadius = centrePoint.distance(endPoint);

		cornerX = centrePoint.getX() - circleRadius;
		cornerY = centrePoint.getY() - circleRadius;
		corner.setLocation(cornerX, cornerY);

		measuringCircle.setFrameFromCenter(centrePoint, corner);

		cornerX = centrePoint.getX() - 2;
		cornerY = centrePoint.getY() - 2;
		corner.setLocation(cornerX, cornerY);

		pointMarker.setFrameFromCenter(centrePoint, corner);

		displayCircle = true;
		repaint();
	}

	public void changeAbsoluteDistance(int xDist, int yDist) {
		translationPoint = map.getTranslation();
	    x = translationPoint.getX();
	    y = translationPoint.getY();

				circleRadius = Math.abs((new Point(xDist, yDist)).distance(new Point2D.Double(0,0)));

				createGUI.setDistanceField("" + (int)circleRadius);
				createGUI.setDistFields("" + xDist, "" + yDist);

				coordinateEndPoint = new Point((int)coordinatePoint.getX() + xDist, (int)coordinatePoint.getY() + yDist);

				endPoint.setLocation(map.getPosition((Point)coordinateEndPoint).getX(), map.getPosition((Point)coordinateEndPoint).getY());
				centrePoint.setLocation(map.getPosition((Point)coordinatePoint).getX(), map.getPosition((Point)coordinatePoint).getY());

				circleRadius = centrePoint.distance(endPoint);
				createGUI.setEndPointField((int)coordinateEndPoint.getX() + ", " + (int)coordinateEndPoint.getY());

				pointToPoint = true;

				cornerX = centrePoint.getX() - circleRadius;
				cornerY = centrePoint.getY() - circleRadius;
				corner.setLocation(cornerX, cornerY);

				measuringCircle.setFrameFromCenter(centrePoint, corner);

				cornerX = centrePoint.getX() - 2;
				cornerY = centrePoint.getY() - 2;
				corner.setLocation(cornerX, cornerY);

				pointMarker.setFrameFromCenter(centrePoint, corner);

				distanceLine.setLine(centrePoint, endPoint);
				displayCircle = true;
				repaint();
	}

	public void changeEndPoint(Point point) {


		translationPoint = map.getTranslation();
	    x = translationPoint.getX();
	    y = translationPoint.getY();

		pointToPoint = true;
		coordinateEndPoint = point;
		createGUI.setEndPointField((int)coordinateEndPoint.getX() + ", " + (int)coordinateEndPoint.getY());
    	createGUI.setDistanceField("" + (int)coordinateEndPoint.distance(coordinatePoint));
		createGUI.setDistFields("" + Math.abs((int)(coordinatePoint.getX() - coordinateEndPoint.getX())), "" + Math.abs((int)(coordinatePoint.getY() - coordinateEndPoint.getY())));

		centrePoint.setLocation(map.getPosition((Point)coordinatePoint).getX(), map.getPosition((Point)coordinatePoint).getY());
		endPoint.setLocation(map.getPosition((Point)coordinateEndPoint).getX(), map.getPosition((Point)coordinateEndPoint).getY());

		circleRadius = centrePoint.distance(endPoint);

		cornerX = centrePoint.getX() - circleRadius;
		cornerY = centrePoint.getY() - circleRadius;
		corner.setLocation(cornerX, cornerY);

		measuringCircle.setFrameFromCenter(centrePoint, corner);

		cornerX = centrePoint.getX() - 2;
		cornerY = centrePoint.getY() - 2;
		corner.setLocation(cornerX, cornerY);

		pointMarker.setFrameFromCenter(centrePoint, corner);

		distanceLine.setLine(centrePoint, endPoint);
		displayCircle = true;
		repaint();


	}
}
