/*
 * Displays one review. newInstance stores a string resource id and a drawable id in the arguments
 * bundle, onCreateView inflates the layout and keeps its root, and onStart reads the ids back to
 * fill the text and image. The share button sends the shown text to any app that handles a
 * plain-text ACTION_SEND.
 */
package welvirex.drinkWater.OutlinesFragments;

import welvirex.weightloss.R;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class ReviewFragment extends Fragment {
    TextView reviewView;

    public static ReviewFragment newInstance(int reviewId, int imageId){
        ReviewFragment reviewFragment = new ReviewFragment();
        Bundle arguments = new Bundle();

        arguments.putInt("image", imageId);
        arguments.putInt("review", reviewId);
        // Arguments survive when the system recreates the fragment, unlike constructor fields, so
        // the ids travel this way.
        reviewFragment.setArguments(arguments);

        return reviewFragment;
    }

    /**
     * Saved so onStart can find child views, which means it is set only once onCreateView has run.
     */
    ViewGroup rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup)inflater.inflate(R.layout.activity_fragment, container, false);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        Bundle arguments = getArguments();
        // 0 is the fallback when the fragment has no arguments.
        int reviewId = 0;
        int imageId = 0;

        if(arguments != null){
            reviewId = arguments.getInt("review");
            imageId = arguments.getInt("image");
        }

        Button shareButton = (Button)rootView.findViewById(R.id.shareBtn);
        shareButton.setOnClickListener(new ShareClickListener());

        reviewView = (TextView)rootView.findViewById(R.id.review_view);
        ImageView imageView = (ImageView)rootView.findViewById(R.id.image_view);

        // reviewId is a string resource id, so the int overload of setText looks it up.
        reviewView.setText(reviewId);
        // The drawable id is read back under the "image" key, paired with the review's text.
        imageView.setImageResource(imageId);
    }

    private class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Shares the text on screen at click time, read from reviewView, which onStart sets.
            intent.putExtra(Intent.EXTRA_TEXT, reviewView.getText());
            intent.setType("text/plain");

            // Launches the send intent directly with no chooser, so the system resolves the target
            // app.
            startActivity(intent);
        }
    }
}
