/*
 * Keeps a list of drawing items and an android Path built from them. The Bundle constructor reads
 * a flat string list, parseCommands turns it into items, and rebuildPath replays the items into
 * the Path. The type value picks one of two parallel item families at every step, so parsing,
 * replay and snapshot all branch on it the same way. The callbackReceived flag holds back rebuilds
 * while the list is being filled, and fillType and latch are shared settings applied to the Path
 * during replay.
 */
package app.analytics;

import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Path.FillType;
import android.graphics.RectF;
import android.os.Bundle;

import app.curve.CircleCommand;
import app.curve.LineCommand;
import app.curve.OvalCommand;
import app.curve.QuadCommand;
import app.curve.RoundRectCommand;
import app.curve.ShapeCommand;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import shape.view.ArcShape;
import shape.view.ClosedShape;
import shape.view.DirectedShape;
import shape.view.RectShape;
import shape.view.RoundRectShape;
import shape.view.Shape;

/**
 * The path model of the editor's shapes (type 2: shape/view items, type 3 and others: app/curve
 * commands): path is a Path, commands a list of items and latch the winding Direction. (The other
 * roles that shared this class, Crashlytics' analytics-event logger and Firebase Sessions' id
 * generator, belong to those SDKs and are left to them.)
 */
public final class EventHandler {
   public Object analytics;
   /**
    * Built only by replaying the items; rebuildPath clears it first, so anything added to it
    * directly is lost on the next rebuild.
    */
   public final Object path;
   /**
    * Holds shape.view Shape items when type is 2 and app.curve ShapeCommand items otherwise;
    * rebuildPath and snapshot cast each element to the family that type selects, so a mixed list
    * throws ClassCastException.
    */
   public Object commands;
   /**
    * Read again by rebuildPath after each reset, so the fill setting survives rebuilds.
    */
   public int fillType;
   /**
    * While true, rebuildPath returns at once without touching the path.
    */
   public boolean callbackReceived;
   /**
    * Winding direction used for circles and ovals; rectangles carry their own direction instead.
    */
   public Object latch;
   /**
    * 2 selects the shape.view item family; every other value, 3 included, selects the app.curve
    * family.
    */
   public int type;

   /**
    * Both branches set the same state: an empty path and list, fill type 0, rebuilds allowed and
    * clockwise winding.
    */
   public EventHandler(int type) {
      this.type = type;
      switch (type) {
         case 3:
            this.path = new Path();
            this.commands = new ArrayList();
            this.fillType = 0;
            this.callbackReceived = false;
            this.latch = Direction.CW;
            return;
         default:
            this.path = new Path();
            this.commands = new ArrayList();
            this.fillType = 0;
            this.callbackReceived = false;
            this.latch = Direction.CW;
      }
   }

   /**
    * Starts like the one-argument constructor, then, if a Bundle is given, fills the list from its
    * string list under "PtD" and builds the path once.
    */
   public EventHandler(int type, Bundle bundle) {
      this.type = type;
      switch (type) {
         case 3:
            this.path = new Path();
            this.commands = new ArrayList();
            this.fillType = 0;
            this.callbackReceived = false;
            this.latch = Direction.CW;
            if (bundle != null) {
               switch (type) {
                  case 2:
                  default:
                     // Raised before parsing so that any rebuildPath call made meanwhile is
                     // skipped instead of drawing a half-filled list.
                     this.callbackReceived = true;
               }

               // A missing key leaves the list empty, and the rebuild below then gives an empty
               // path.
               ArrayList commands = bundle.getStringArrayList("PtD");
               if (commands != null) {
                  try {
                     this.parseCommands(commands);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               switch (this.type) {
                  case 2:
                  default:
                     // Cleared before the rebuild; in the other order rebuildPath would return
                     // without drawing.
                     this.callbackReceived = false;
                     this.rebuildPath();
                  }
            }
            return;
         // Same steps as the type 3 branch.
         default:
            this.path = new Path();
            this.commands = new ArrayList();
            this.fillType = 0;
            this.callbackReceived = false;
            this.latch = Direction.CW;
            if (bundle != null) {
               switch (type) {
                  case 2:
                  default:
                     this.callbackReceived = true;
               }

               ArrayList commands = bundle.getStringArrayList("PtD");
               if (commands != null) {
                  try {
                     this.parseCommands(commands);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }

               switch (this.type) {
                  case 2:
                  default:
                     this.callbackReceived = false;
                     this.rebuildPath();
               }
            }
      }
   }

   /**
    * Adds one app.curve item to the current path without resetting it; an item of any other class
    * adds nothing.
    */
   public final void appendSegment(ShapeCommand command) {
      if (command instanceof LineCommand) {
         LineCommand lineCommand = (LineCommand) command;
         // A true flag starts a new subpath at the point instead of drawing a line to it.
         if (lineCommand.dashed) {
            ((Path) this.path).moveTo(lineCommand.x, lineCommand.y);
         } else {
            ((Path) this.path).lineTo(lineCommand.x, lineCommand.y);
         }
      } else if (command instanceof QuadCommand) {
         // The first pair is the control point, the second the end point.
         QuadCommand quadCommand = (QuadCommand) command;
         ((Path) this.path).quadTo(quadCommand.x1, quadCommand.y1, quadCommand.x2, quadCommand.y2);
      } else if (command instanceof CircleCommand) {
         CircleCommand circleCommand = (CircleCommand) command;
         ((Path) this.path).addCircle(circleCommand.centerX, circleCommand.centerY, circleCommand.radius, (Direction) this.latch);
      } else if (command instanceof RoundRectCommand) {
         // x, y, width and height go in as the left, top, right and bottom edges, so the last two
         // act as coordinates, not sizes; the item's own direction is used, not latch.
         RoundRectCommand roundRectCommand = (RoundRectCommand) command;
         ((Path) this.path).addRect(roundRectCommand.x, roundRectCommand.y, roundRectCommand.width, roundRectCommand.height, roundRectCommand.direction);
      } else if (command instanceof OvalCommand) {
         OvalCommand ovalCommand = (OvalCommand) command;
         ((Path) this.path).addOval(ovalCommand.bounds, (Direction) this.latch);
      }

   }

   /**
    * Same mapping as appendSegment for the shape.view family, used by rebuildPath when type is 2.
    */
   public final void appendPathItem(Shape command) {
      if (command instanceof ClosedShape) {
         ClosedShape closedShape = (ClosedShape) command;
         // closed true moves to the point without drawing; false draws a line to it.
         if (closedShape.closed) {
            ((Path) this.path).moveTo(closedShape.width, closedShape.height);
         } else {
            ((Path) this.path).lineTo(closedShape.width, closedShape.height);
         }
      } else if (command instanceof RoundRectShape) {
         RoundRectShape roundRectShape = (RoundRectShape) command;
         ((Path) this.path).quadTo(roundRectShape.left, roundRectShape.top, roundRectShape.right, roundRectShape.bottom);
      } else if (command instanceof ArcShape) {
         ArcShape arcShape = (ArcShape) command;
         ((Path) this.path).addCircle(arcShape.width, arcShape.height, arcShape.radius, (Direction) this.latch);
      } else if (command instanceof DirectedShape) {
         // width, height, radius and inset are passed as the left, top, right and bottom edges,
         // with the item's own direction.
         DirectedShape directedShape = (DirectedShape) command;
         ((Path) this.path).addRect(directedShape.width, directedShape.height, directedShape.radius, directedShape.inset, directedShape.direction);
      } else if (command instanceof RectShape) {
         RectShape rectShape = (RectShape) command;
         ((Path) this.path).addOval(rectShape.bounds, (Direction) this.latch);
      }

   }

   /**
    * Returns a new list, sized up front, holding copy() of each item in list order; later
    * additions to or removals from commands do not change it.
    */
   public final ArrayList snapshot() {
      switch (type) {
         case 2: {
            ArrayList result = new ArrayList(((ArrayList) this.commands).size());
            Iterator iterator = ((ArrayList) this.commands).iterator();

            while (iterator.hasNext()) {
               Shape shape = (Shape) iterator.next();
               result.add(shape.copy());
            }

            return result;
         }
         default: {
            ArrayList result = new ArrayList(((ArrayList) this.commands).size());
            Iterator iterator = ((ArrayList) this.commands).iterator();

            while (iterator.hasNext()) {
               ShapeCommand command = (ShapeCommand) iterator.next();
               result.add(command.copy());
            }

            return result;
         }
      }
   }

   public final void setFillType(int type) {
      switch (this.type) {
         case 2:
         default:
            this.fillType = type;
            // Only 1 changes the Path, to even-odd filling; other values are stored without
            // touching the Path.
            if (type == 1) {
               ((Path) this.path).setFillType(FillType.EVEN_ODD);
            }
      }
   }

   // Each entry is a command letter followed by its arguments.
   public final void parseCommands(ArrayList data) {
      // The index skips each letter's arguments by hand and the loop's own increment then moves to
      // the next letter. Example: for c,10,20,5,f,1 the circle reads indexes 1 to 3, i becomes 3
      // then 4 for f, which reads index 5, and i ends at 6. A token matching no letter advances by
      // one only, so it is skipped. A missing argument throws IndexOutOfBoundsException, a bad
      // number NumberFormatException and a null entry NullPointerException, all passed to the
      // caller.
      switch (this.type) {
         case 2:
            // Type 2 reads the same grammar but builds shape.view items.
            for(int i = 0; i < data.size(); ++i) {
               switch ((String)data.get(i)) {
                  case "c":
                     String cx = (String)data.get(i + 1);
                     String cy = (String)data.get(i + 2);
                     String cr = (String)data.get(i + 3);
                     ((ArrayList)this.commands).add(new ArcShape(this, Float.parseFloat(cx), Float.parseFloat(cy), Float.parseFloat(cr)));
                     i += 3;
                     break;
                  case "f":
                     // Applied at once through setFillType rather than stored as an item.
                     int fillType = Integer.parseInt((String)data.get(i + 1));
                     this.setFillType(fillType);
                     ++i;
                     break;
                  case "l":
                     String lx = (String)data.get(i + 2);
                     String ly = (String)data.get(i + 3);
                     ((ArrayList)this.commands).add(new ClosedShape(this, Float.parseFloat(lx), Float.parseFloat(ly), !((String)data.get(i + 1)).isEmpty()));
                     i += 3;
                     break;
                  case "q":
                     String rlx = (String)data.get(i + 2);
                     String rty = (String)data.get(i + 3);
                     String rrx = (String)data.get(i + 4);
                     String rby = (String)data.get(i + 5);
                     ((ArrayList)this.commands).add(new RoundRectShape(this, Float.parseFloat(rlx), Float.parseFloat(rty), Float.parseFloat(rrx), Float.parseFloat(rby), !((String)data.get(i + 1)).isEmpty()));
                     i += 5;
                     break;
                  case "o":
                     String ol = (String)data.get(i + 1);
                     String ot = (String)data.get(i + 2);
                     String or = (String)data.get(i + 3);
                     String ob = (String)data.get(i + 4);
                     ((ArrayList)this.commands).add(new RectShape(this, new RectF(Float.parseFloat(ol), Float.parseFloat(ot), Float.parseFloat(or), Float.parseFloat(ob))));
                     i += 4;
                     break;
                  case "r":
                     String ql = (String)data.get(i + 2);
                     String qt = (String)data.get(i + 3);
                     String qr = (String)data.get(i + 4);
                     String qb = (String)data.get(i + 5);
                     ((ArrayList)this.commands).add(new DirectedShape(this, Float.parseFloat(ql), Float.parseFloat(qt), Float.parseFloat(qr), Float.parseFloat(qb), ((String)data.get(i + 1)).isEmpty() ? Direction.CW : Direction.CCW));
                     i += 5;
               }
            }

            return;
         default:
            for(int i = 0; i < data.size(); ++i) {
               switch ((String)data.get(i)) {
                  case "c":
                     String cx = (String)data.get(i + 1);
                     String cy = (String)data.get(i + 2);
                     String cr = (String)data.get(i + 3);
                     ((ArrayList)this.commands).add(new CircleCommand(this, Float.parseFloat(cx), Float.parseFloat(cy), Float.parseFloat(cr)));
                     i += 3;
                     break;
                  case "f":
                     int fillType = Integer.parseInt((String)data.get(i + 1));
                     this.setFillType(fillType);
                     ++i;
                     break;
                  case "l":
                     String lx = (String)data.get(i + 2);
                     String ly = (String)data.get(i + 3);
                     ((ArrayList)this.commands).add(new LineCommand(this, Float.parseFloat(lx), Float.parseFloat(ly), !((String)data.get(i + 1)).isEmpty()));
                     i += 3;
                     break;
                  case "q":
                     String rlx = (String)data.get(i + 2);
                     String rty = (String)data.get(i + 3);
                     String rrx = (String)data.get(i + 4);
                     String rby = (String)data.get(i + 5);
                     ((ArrayList)this.commands).add(new QuadCommand(this, Float.parseFloat(rlx), Float.parseFloat(rty), Float.parseFloat(rrx), Float.parseFloat(rby), !((String)data.get(i + 1)).isEmpty()));
                     i += 5;
                     break;
                  case "o":
                     String ol = (String)data.get(i + 1);
                     String ot = (String)data.get(i + 2);
                     String or = (String)data.get(i + 3);
                     String ob = (String)data.get(i + 4);
                     ((ArrayList)this.commands).add(new OvalCommand(this, new RectF(Float.parseFloat(ol), Float.parseFloat(ot), Float.parseFloat(or), Float.parseFloat(ob))));
                     i += 4;
                     break;
                  case "r":
                     String ql = (String)data.get(i + 2);
                     String qt = (String)data.get(i + 3);
                     String qr = (String)data.get(i + 4);
                     String qb = (String)data.get(i + 5);
                     ((ArrayList)this.commands).add(new RoundRectCommand(this, Float.parseFloat(ql), Float.parseFloat(qt), Float.parseFloat(qr), Float.parseFloat(qb), ((String)data.get(i + 1)).isEmpty() ? Direction.CW : Direction.CCW));
                     i += 5;
               }
            }

            return;
      }
   }

   /**
    * Rebuilds the path from scratch: clears it, reapplies even-odd fill when fillType is 1, then
    * replays every item in list order through the append method of the family type selects. Does
    * nothing while callbackReceived is true.
    */
   public final void rebuildPath() {
      switch (type) {
         case 2:
            if (!this.callbackReceived) {
               ((Path) this.path).reset();
               if (this.fillType == 1) {
                  ((Path) this.path).setFillType(FillType.EVEN_ODD);
               }

               Iterator iterator = ((ArrayList) this.commands).iterator();

               while (iterator.hasNext()) {
                  Shape shape = (Shape) iterator.next();
                  this.appendPathItem(shape);
               }
            }

            return;
         default:
            if (!this.callbackReceived) {
               ((Path) this.path).reset();
               if (this.fillType == 1) {
                  ((Path) this.path).setFillType(FillType.EVEN_ODD);
               }

               Iterator iterator = ((ArrayList) this.commands).iterator();

               while (iterator.hasNext()) {
                  ShapeCommand command = (ShapeCommand) iterator.next();
                  this.appendSegment(command);
               }
            }

            return;
      }
   }
}
