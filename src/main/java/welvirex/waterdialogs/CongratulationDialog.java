/*
 * Shows the congratulation layout as a dialog with a transparent window background and closes it
 * when the imageView2 image is tapped; the click listener is attached in onCreate after the layout
 * is set.
 */
package welvirex.waterdialogs;

import welvirex.weightloss.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class CongratulationDialog extends Dialog implements OnClickListener {
	private ImageView imageView;

	public CongratulationDialog(Context context) {
		super(context);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imageView2:
				dismiss();
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.congratulation_dialog);
		imageView = findViewById(R.id.imageView2);
		// Clears the window background so only the layout's own drawing shows.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		imageView.setOnClickListener(this);
	}
}
