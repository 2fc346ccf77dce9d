/*
 * Shows a row of five category images, each with a text label, and works as a single-choice
 * selector. Tapping an image asks the hosting MainActivity to hide its error image, show its
 * progress spinner and collapse the search view. It then replaces the fragment_container content
 * with a TrendingFragment for that category's key, and redraws the row so only the chosen image is
 * in colour with its label visible. The red category starts selected, and MainActivity can clear
 * the whole selection through setAllViewsSaturation. Every handler casts getActivity() to
 * MainActivity, so this fragment needs that host.
 */
package com.player.alena.youtubeforbaby;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class CategoryActivityFragment extends Fragment {

    /**
     * Category keys passed to TrendingFragment.newInstance; each image below sends exactly one of
     * them.
     */
    public static final String RED = "red";
    /**
     * Not a category: this is the name of the Intent extra from which MainActivity reads the
     * category to show first.
     */
    public static final String DATA = "data";
    public static final String YELLOW = "yellow";
    public static final String GREEN = "green";
    public static final String GREENABC = "greenABC";
    public static final String BLUE = "blue";
    /**
     * Image and label views are captured in onCreateView and reused by every click handler and by
     * setAllViewsSaturation, so those must not run before the view is created.
     */
    ImageView redIV;
    ImageView yellowIV;
    ImageView greenabcIV;
    ImageView greenIV;
    ImageView blueIV;
    TextView redTV;
    TextView yellowTV;
    TextView greenTV;
    TextView greenabcTV;
    TextView blueTV;
    public static final float alpha = 0.4f;

    public CategoryActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_category,
                container,
                false);


        //ImageViews
        redIV = (ImageView) rootView.findViewById(R.id.popcorn_iv);
        yellowIV = (ImageView) rootView.findViewById(R.id.music_iv);
        greenIV = (ImageView) rootView.findViewById(R.id.idea_123_iv);
        greenabcIV = (ImageView) rootView.findViewById(R.id.idea_abc_iv);
        blueIV = (ImageView) rootView.findViewById(R.id.dream_iv);

        //TextViews
        redTV = (TextView) rootView.findViewById(R.id.redTV);
        yellowTV = (TextView) rootView.findViewById(R.id.yellowTV);
        greenTV = (TextView) rootView.findViewById(R.id.greenTV);
        greenabcTV = (TextView) rootView.findViewById(R.id.green_abc_TV);
        blueTV = (TextView) rootView.findViewById(R.id.blueTV);


        // The initial state mirrors a click on red: red in full colour with its label shown, and
        // the other four greyed with their labels hidden.
        setGreyScale(redIV, 1.0f);
        setGreyScale(yellowIV, 0.0f);
        setGreyScale(greenIV, 0.0f);
        setGreyScale(greenabcIV, 0.0f);
        setGreyScale(blueIV, 0.0f);

        redTV.setVisibility(View.VISIBLE);
        yellowTV.setVisibility(View.INVISIBLE);
        greenTV.setVisibility(View.INVISIBLE);
        greenabcTV.setVisibility(View.INVISIBLE);
        blueTV.setVisibility(View.INVISIBLE);

        // All five handlers repeat the same steps, each with its own key, image and label. When
        // adding a category, every handler must also grey and hide the new views.
        redIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).setOopsVisibility(false);

                TrendingFragment newFragment = TrendingFragment.newInstance(RED);
                // replace removes whatever list is in fragment_container, including search
                // results, so only one list is shown at a time.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, newFragment);
                transaction.commit();
                ((MainActivity) getActivity()).setSpinnerVisibility(true);
                // Saturation 1 keeps the chosen image's original colours, and 0 turns the rest to
                // grayscale, marking red as the current selection.
                setGreyScale(redIV, 1.0f);
                setGreyScale(yellowIV, 0.0f);
                setGreyScale(greenIV, 0.0f);
                setGreyScale(greenabcIV, 0.0f);
                setGreyScale(blueIV, 0.0f);
                redTV.setVisibility(View.VISIBLE);
                yellowTV.setVisibility(View.INVISIBLE);
                greenTV.setVisibility(View.INVISIBLE);
                blueTV.setVisibility(View.INVISIBLE);
                greenabcTV.setVisibility(View.INVISIBLE);
                ((MainActivity) getActivity()).collapseSearchView();

            }
        });

        // Same flow as the red handler with the yellow key; here the spinner is turned on before
        // the error image is hidden.
        yellowIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).setSpinnerVisibility(true);
                ((MainActivity) getActivity()).setOopsVisibility(false);

                TrendingFragment newFragment = TrendingFragment.newInstance(YELLOW);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, newFragment);
                transaction.commit();


                setGreyScale(redIV, 0.0f);
                setGreyScale(yellowIV, 1.0f);
                setGreyScale(greenIV, 0.0f);
                setGreyScale(blueIV, 0.0f);
                setGreyScale(greenabcIV, 0.0f);

                redTV.setVisibility(View.INVISIBLE);
                yellowTV.setVisibility(View.VISIBLE);
                greenTV.setVisibility(View.INVISIBLE);
                greenabcTV.setVisibility(View.INVISIBLE);
                blueTV.setVisibility(View.INVISIBLE);
                ((MainActivity) getActivity()).collapseSearchView();

            }
        });


        // Green handler: loads the GREEN list and makes greenIV the single coloured image.
        greenIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).setSpinnerVisibility(true);
                ((MainActivity) getActivity()).setOopsVisibility(false);

                TrendingFragment newFragment = TrendingFragment.newInstance(GREEN);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, newFragment);
                transaction.commit();


                setGreyScale(redIV, 0.0f);
                setGreyScale(yellowIV, 0.0f);
                setGreyScale(greenIV, 1.0f);
                setGreyScale(blueIV, 0.0f);
                setGreyScale(greenabcIV, 0.0f);

                redTV.setVisibility(View.INVISIBLE);
                yellowTV.setVisibility(View.INVISIBLE);
                greenTV.setVisibility(View.VISIBLE);
                greenabcTV.setVisibility(View.INVISIBLE);
                blueTV.setVisibility(View.INVISIBLE);
                ((MainActivity) getActivity()).collapseSearchView();

            }
        });

        // Handler for the second green image; its key GREENABC is distinct from GREEN, so
        // TrendingFragment receives a different key.
        greenabcIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).setSpinnerVisibility(true);
                ((MainActivity) getActivity()).setOopsVisibility(false);


                TrendingFragment newFragment = TrendingFragment.newInstance(GREENABC);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, newFragment);
                transaction.commit();


                setGreyScale(redIV, 0.0f);
                setGreyScale(yellowIV, 0.0f);
                setGreyScale(greenIV, 0.0f);
                setGreyScale(greenabcIV, 1.0f);
                setGreyScale(blueIV, 0.0f);

                redTV.setVisibility(View.INVISIBLE);
                yellowTV.setVisibility(View.INVISIBLE);
                greenTV.setVisibility(View.INVISIBLE);
                greenabcTV.setVisibility(View.VISIBLE);
                blueTV.setVisibility(View.INVISIBLE);
                ((MainActivity) getActivity()).collapseSearchView();

            }
        });

        // Blue handler: sends BLUE and highlights blueIV alone.
        blueIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).setSpinnerVisibility(true);
                ((MainActivity) getActivity()).setOopsVisibility(false);


                TrendingFragment newFragment = TrendingFragment.newInstance(BLUE);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, newFragment);
                transaction.commit();


                setGreyScale(redIV, 0.0f);
                setGreyScale(yellowIV, 0.0f);
                setGreyScale(greenIV, 0.0f);
                setGreyScale(blueIV, 1.0f);
                setGreyScale(greenabcIV, 0.0f);

                redTV.setVisibility(View.INVISIBLE);
                yellowTV.setVisibility(View.INVISIBLE);
                greenTV.setVisibility(View.INVISIBLE);
                greenabcTV.setVisibility(View.INVISIBLE);
                blueTV.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).collapseSearchView();

            }
        });


        return rootView;
    }


    /**
     * Applies one saturation to all five images. MainActivity calls this with 0 after a search so
     * that no category looks selected. Labels are hidden only when the value is exactly 0; any
     * other value, for example 1, colours every image but leaves each label as it was.
     */
    public void setAllViewsSaturation(float saturation) {
        setGreyScale(redIV, saturation);
        setGreyScale(yellowIV, saturation);
        setGreyScale(greenIV, saturation);
        setGreyScale(greenabcIV, saturation);
        setGreyScale(blueIV, saturation);
        // Compares with 0 exactly: a small value such as 0.1 makes the images nearly grey yet
        // keeps the labels.
        if (saturation == 0) {
            redTV.setVisibility(View.INVISIBLE);
            yellowTV.setVisibility(View.INVISIBLE);
            greenTV.setVisibility(View.INVISIBLE);
            greenabcTV.setVisibility(View.INVISIBLE);
            blueTV.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Replaces any existing colour filter on the image with a new saturation matrix; values from 0
     * to 1 blend from grayscale to the original colours.
     */
    public void setGreyScale(ImageView iv, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation); //0 means grayscale
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(matrix);
        iv.setColorFilter(cf);
    }


}
