/*
 * Shows one horse image in a zoomable view, loaded with Glide when the given URL contains "http"
 * and otherwise taken from a bitmap already in memory. It keeps the entry, entry list, problem
 * data and activity that HorseImagesDialog passed in, so its close button can build and show a
 * fresh grid dialog before dismissing itself.
 */
package com.welnelin.livescoresteward.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.activities.MainActivity;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.modals.GearCheckProblem;
import com.welnelin.livescoresteward.utils.ZoomClass;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class ImagePreviewDialog extends Dialog {
    List <CompetitionEntryModal> competitionEntryModals;
    Button close;
    CompetitionEntryModal competitionEntryModal;
    String[] problems;
    ProgressBar progressBar;
    ZoomClass imageView;
   List<String> imagesList;
   MainActivity mainActivity;
    List<GearCheckProblem> problemModalList;
    String imageUrl;
    Bitmap bitmap;
    List<Bitmap> localImagesList;

    public ImagePreviewDialog(@NonNull Context context, String url, CompetitionEntryModal competitionEntryModal, List <CompetitionEntryModal> competitionEntryModals, String[] problems, List<GearCheckProblem> problemModalList, List <Bitmap> localImagesList,Bitmap bitmap, MainActivity mainActivity) {
        // The window background is also made transparent in onCreate, so only the layout's own
        // content shows.
        super (context, R.style.CustomDialogStyle);
        this.imageUrl=url;
        this.competitionEntryModal=competitionEntryModal;
        // Reads the entry's images here, so the entry must be non-null.
        this.imagesList=competitionEntryModal.getHorseImages();
        this.problemModalList=problemModalList;
        this.competitionEntryModals=competitionEntryModals;
        this.problems=problems;
        this.bitmap=bitmap;
        this.localImagesList=localImagesList;
        this.mainActivity=mainActivity;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView (R.layout.image_preview_dialog);
        imageView = findViewById (R.id.preview_image);
        progressBar = findViewById (R.id.progressBar);
        close=findViewById (R.id.closeButton);
        close.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Uses the full constructor, so the new grid reloads stored images from the
                // database instead of reusing the local bitmap list.
                new HorseImagesDialog (getContext (),competitionEntryModal,competitionEntryModals,problemModalList,problems,mainActivity).show ();
                dismiss ();
            }
        });
     Target  target = new Target() {
            @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                progressBar.setVisibility (View.GONE);
                imageView.setImageBitmap(bitmap);
            }

            @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Toast.makeText (getContext (), "Something went wrong", Toast.LENGTH_SHORT).show ();
                e.printStackTrace ();
                progressBar.setVisibility (View.GONE);
            }

            @Override public void onPrepareLoad(Drawable placeHolderDrawable) {
                progressBar.setVisibility (View.VISIBLE);
            }
        };
     // Neither display path below turns the progress bar back on.
     progressBar.setVisibility (View.GONE);
     if (imageUrl.contains ("http")){
         Glide.with (getContext ()).load (imageUrl).into (imageView);
     }
     else {
         imageView.setImageBitmap (bitmap);
     }
    }

    private void initView() {

    }
}
