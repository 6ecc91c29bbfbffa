package aero.panasonic.inflight.services.seatpairing.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A canvas view which holds a green target square where the QR would be captured
 */
public class TargetBoxView extends View {
	
	private Rect targetRect;

	// Constructor
	public TargetBoxView(Context context) {
		super(context);
	}

	public TargetBoxView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
		
		// Retrieve the view dimension
		int width = this.getWidth();
		int heigth = this.getHeight();
		
		// Define the target square width
		int size = Math.min(width, heigth)/2;
		
		// Define the left position
		int left = (width-size)/2;
		
		// Define the top position.
		int top = (heigth-size)/2;
		
		// Init the painter
		Paint painter = new Paint();
		painter.setColor(Color.GREEN);
		painter.setStyle(Style.STROKE);
		painter.setStrokeWidth(2);
	
		
		// Draw the rectangle
		this.targetRect = new Rect(left, top, left+size, top + size);
		canvas.drawRect(targetRect, painter);
		
		super.onDraw(canvas);
	}
}
