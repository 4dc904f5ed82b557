/*
 * Custom view that covers its whole area with translucent white and consumes every touch. Clipping
 * by DIFFERENCE with an empty rectangle leaves the full canvas drawable, and save and restore keep
 * that clip from outliving the draw. Down and move both reset origin and pickedColor to zero and
 * request a redraw.
 */
package app.curve;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;
import android.view.View;

public final class ColorPickerView extends View{
	public int pickedColor;
	public Point origin = new Point();
	public Paint backgroundPaint = new Paint();
	

	
	public int getPickedColor(){
		return this.pickedColor;
	}
	
	public ColorPickerView(Context content) {
		super(content);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		canvas.save();		
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		// Alpha 100 out of 255 keeps the white overlay partly transparent.
		paint.setAlpha(100);
		canvas.clipRect(new RectF(), Region.Op.DIFFERENCE); 
	    canvas.drawRect(0, 0, this.getWidth(), this.getHeight(), paint);
		canvas.restore();
		
		this.backgroundPaint.setDither(true);  
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		Point p = new Point(0, 0);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.origin.set(p.x, p.y);
			this.pickedColor = 0;
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			this.origin.set(p.x, p.y);
			this.pickedColor = 0;
			invalidate();
			break;
		}

		return true;
	}
}
