/*
 * Draws an editable straight arrow: a filled body path between startPoint and endPoint, an
 * optional head at each end, and three round handles. The paths are cached and rebuilt in onDraw
 * only when their dirty flag is set. Setters and touch handling set those flags and call
 * invalidate. Touches drag the start, end or middle handle, snapping through
 * MainActivity.workArea. The constructor assigns none of the points, paths or paints, so they must
 * be set before the first draw or touch.
 */
package app.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import app.editor.actions.FileUtils;

import cydetec.waeditor.wamaker.MainActivity;

public final class ArrowLineView extends View {

	public static final int ARROW_COUNT = (int)FileUtils.dpToPx(7);
	
	/**
	 * Each flag guards one cached path. onDraw rebuilds only the flagged ones, then clears all
	 * three.
	 */
	public boolean bodyDirty;
	public PointF draggedPoint;
	public EndpointShape endArrowHead;
	public EndpointShape startArrowHead;
	/**
	 * Radius of each drawn handle; the touch hit test reaches four times this far.
	 */
	public float touchRadius;
	public float lastX;
	public boolean endDirty;
	public boolean startDirty;
	public float endArrowMultiplier;
	public PointF startPoint;
	public PointF midPoint;
	public Path endArrowPath;
	public float beginArrowMultiplier;
	public ShapeView arrowStyle;
	public Path startArrowPath;
	public float arrowSize;
	public float lastY;
	public PointF endPoint;
	public Path bodyPath;
	public float dragDx;
	public float dragDy;
	public android.graphics.Paint fillPaint;
	public android.graphics.Paint strokePaint;
	public android.graphics.Paint handlePaint;
	public android.graphics.Paint handleShadowPaint;

	public ArrowLineView(Context content) {
		super(content);
	}

	/**
	 * Fills seven slots by calling, through reflection, the no-argument constructor of the first
	 * seven entries of EndpointShape.shapeClasses. Any exception in that step yields a NoEndpoint
	 * instead, so every slot is filled. That includes a missing or null entry, or a class that is
	 * not an EndpointShape.
	 */
	public static EndpointShape[] getArrowInstances() {
		EndpointShape[] instances = new EndpointShape[7];
		
		int n = 0;
		while (n < instances.length) {
			EndpointShape endpoint;
			try {
				endpoint = (EndpointShape) EndpointShape.shapeClasses[n].newInstance();
			} catch (Exception e) {
				// Fall back to a line end without a head
				endpoint = new NoEndpoint();
			}
			instances[n] = endpoint;
			n++;
		}
		return instances;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		PointF pointEnd = endPoint;
		PointF pointBegin = startPoint;

		if (bodyDirty) {
			bodyPath.reset();
			// Takes points arrowSize along the line from each end and turns them a quarter turn
			// either way with rotatePoint. adjustPoint then fits them, giving two corners near the
			// end and two near the start.
			PointF de1 = FileUtils.pointAlongLine(pointBegin, pointEnd, 1.0F, arrowSize);
			PointF de2 = FileUtils.pointAlongLine(pointEnd, pointBegin, 1.0F, arrowSize);

			PointF bl = FileUtils.rotatePoint(de1, pointEnd, 90.0F);
			PointF br = FileUtils.rotatePoint(de1, pointEnd, -90.0F);
			PointF tl = FileUtils.rotatePoint(de2, pointBegin, 90.0F);
			PointF tr = FileUtils.rotatePoint(de2, pointBegin, -90.0F);

			FileUtils.adjustPoint(bl, pointBegin, pointEnd);
			FileUtils.adjustPoint(br, pointBegin, pointEnd);
			FileUtils.adjustPoint(tl, pointEnd, pointBegin);
			FileUtils.adjustPoint(tr, pointEnd, pointBegin);

			bodyPath.moveTo(bl.x, bl.y);
			bodyPath.lineTo(br.x, br.y);
			bodyPath.lineTo(tl.x, tl.y);
			bodyPath.lineTo(tr.x, tr.y);
			bodyPath.close();
		}

		if (endDirty) {
			// The head spans endArrowMultiplier times arrowSize back from the end; a NoEndpoint
			// head uses plain arrowSize. If the tip lands exactly on the endpoint, the head is
			// skipped and its path stays empty after the reset.
			PointF endTip = FileUtils.pointAlongLine(pointBegin, pointEnd, 1.0F,
					!(endArrowHead instanceof NoEndpoint) ? endArrowMultiplier * arrowSize : arrowSize);
			endArrowPath.reset();
			if (pointEnd.x != endTip.x || pointEnd.y != endTip.y) {
				endArrowHead.draw(endArrowPath, pointEnd, endTip);
			}
		}

		// Mirrors the end head, using beginArrowMultiplier and measuring back from the start
		// point.
		if (startDirty) {
			PointF startTip = FileUtils.pointAlongLine(pointEnd, pointBegin, 1.0F,
					!(startArrowHead instanceof NoEndpoint) ? beginArrowMultiplier * arrowSize : arrowSize);
			startArrowPath.reset();
			if (pointBegin.x != startTip.x || pointBegin.y != startTip.y) {
				startArrowHead.draw(startArrowPath, pointBegin, startTip);
			}
		}

		// Later frames then redraw the cached paths until a setter, a drag or a size change marks
		// them again.
		bodyDirty = endDirty = startDirty = false;

		// The body and both heads are filled, then outlined; the three handles (start, end,
		// middle) are drawn on top with a shadow ring.
		canvas.drawPath(bodyPath, fillPaint);
		canvas.drawPath(startArrowPath, fillPaint);
		canvas.drawPath(endArrowPath, fillPaint);
		if (strokePaint.getStrokeWidth() > 0.0F) {
			canvas.drawPath(bodyPath, strokePaint);
			canvas.drawPath(startArrowPath, strokePaint);
			canvas.drawPath(endArrowPath, strokePaint);
		}
		for (PointF handle : new PointF[]{pointBegin, pointEnd, midPoint}) {
			canvas.drawCircle(handle.x, handle.y, touchRadius, handleShadowPaint);
			canvas.drawCircle(handle.x, handle.y, touchRadius, handlePaint);
		}
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		bodyDirty = startDirty = endDirty = true;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		PointF begin = startPoint;
		PointF end = endPoint;

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;
			lastY = y;
			dragDx = 0.0F;
			dragDy = 0.0F;

			// First handle within reach wins; otherwise the whole line is dragged by its middle
			PointF point = midPoint;
			// Example: touchRadius 10 gives a reach of 40 px. A touch 30 px from the start and 20
			// px from the end picks the start, because the start is tested first. With nothing in
			// reach, point stays midPoint, so a down anywhere drags the whole line.
			float r2 = 4.0f * touchRadius;
			PointF[] points = {begin, end, point};

			for (PointF p : points) {
				float dx = p.x - x;
				float dy = p.y - y;

				if ((float) Math.sqrt(dy * dy + dx * dx) < r2) {
					point = p;
					break;
				}
			}

			draggedPoint = point;
			break;

		case MotionEvent.ACTION_MOVE:
			dragDx = x - lastX;
			dragDy = y - lastY;
			lastX = x;
			lastY = y;

			if (draggedPoint != null) {

				final float GRID_SIZE = 0.f;
				
				float newX = MainActivity.workArea.snapX(draggedPoint.x + dragDx, GRID_SIZE, true);
				float newY = MainActivity.workArea.snapY(draggedPoint.y + dragDy, GRID_SIZE, true);
				draggedPoint.set(newX, newY);

				// This is an identity test. An endpoint drag replaces midPoint with a new object
				// from pointAlongLine at fraction 0.5, so it stops matching draggedPoint. A middle
				// drag keeps the same object and moves both ends by the raw, unsnapped delta.
				if (draggedPoint == midPoint) {
					end.set(end.x + dragDx, end.y + dragDy);
					begin.set(begin.x + dragDx, begin.y + dragDy);
				} else {
					midPoint = FileUtils.pointAlongLine(begin, end, 0.5F, 0.0F);
				}

				bodyDirty = startDirty = endDirty = true;
				invalidate();
			}
			break;

		case MotionEvent.ACTION_UP:
			// Clearing draggedPoint makes moves after the up do nothing until the next down sets
			// it again.
			MainActivity.workArea.onTouchUp();
			draggedPoint = null;
			break;
		}

		return true;
	}

	public void setArrowSize(int size) {
		arrowSize = (float)size;
		// Size affects the body and both heads, so all three paths are marked; the head and
		// multiplier setters mark only their own end.
		bodyDirty = endDirty = startDirty = true;
		invalidate();
	}

	public void setBeginArrowMultiplier(float multiplier) {
		beginArrowMultiplier = multiplier;
		startDirty = true;
		invalidate();
	}

	public void setEndArrowHead(EndpointShape head) {
		endArrowHead = head;
		endDirty = true;
		invalidate();
	}

	public void setEndArrowMultiplier(float multiplier) {
		endArrowMultiplier = multiplier;
		endDirty = true;
		invalidate();
	}

	public void setFillOpacity(int opacity) {
		invalidate();
	}

	public void setStartArrowHead(EndpointShape head){
		startArrowHead = head;
		startDirty = true;
		invalidate();
	}

	public void setStrokeOpacity(int opacity) {
		invalidate();
	}

	public void setStrokeWidth(int width) {
		strokePaint.setStrokeWidth(width);
		bodyDirty = endDirty = startDirty = true;
		invalidate();
	}
}
