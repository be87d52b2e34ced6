/*
 * Shows a grid of one competition entry's horse images, mixing the entry's image URL list with
 * bitmaps stored in the local database for the same competition. The full constructor carries the
 * entry, the entry list, the problem data and the activity, so that closing can reopen the
 * submitted riders list and tapping an image can open a preview that later rebuilds this dialog.
 * onCreate builds the adapter at once, then a background read adds stored bitmaps to the shared
 * local list on the UI thread and sets a new adapter. The short constructor supplies only URLs.
 */
package com.welnelin.livescoresteward.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnelin.livescoresteward.R;
import com.welnelin.livescoresteward.activities.MainActivity;
import com.welnelin.livescoresteward.adapters.HorseImagesAdapter;
import com.welnelin.livescoresteward.db.StewardDatabase;
import com.welnelin.livescoresteward.modals.CompetitionEntryModal;
import com.welnelin.livescoresteward.modals.GearCheckProblem;
import com.welnelin.livescoresteward.modals.HorseImage;
import com.welnelin.livescoresteward.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HorseImagesDialog extends Dialog {

    List <CompetitionEntryModal> competitionEntryModals;
    AppCompatButton closeBtn;
    List<Bitmap> localImagesList;
    RecyclerView recyclerView;
    List <String> imagesList;
    String [] problems;
    MainActivity mainActivity;
    List <GearCheckProblem> problemModalList;
    CompetitionEntryModal competitionEntryModal;
    /**
     * Set only by the full constructor and left null by the short one, which the background read
     * in onCreate checks before querying.
     */
    private StewardDatabase db;


    public HorseImagesDialog(@NonNull Context context,CompetitionEntryModal competitionEntryModal, List <CompetitionEntryModal> competitionEntryModals, List<GearCheckProblem> problemModalList, String [] problems, MainActivity mainActivity) {
        super(context);
        this.competitionEntryModal = competitionEntryModal;
         // These entry images go to the adapter as the URL list, separate from the decoded local
         // bitmaps.
         this.imagesList = competitionEntryModal.getHorseImages();
        this.competitionEntryModals=competitionEntryModals;
       this.problemModalList=problemModalList;
        this.problems=problems;
        this.mainActivity=mainActivity;
        db =StewardDatabase.getInstance(getContext());
    }



    /**
     * Builds the dialog from image URLs alone, with an empty entry list and a zero-length problems
     * array; the entry, problem list, activity and database stay null.
     */
    public HorseImagesDialog(@NonNull Context context, List <String> imagesList) {
        super(context);
        this.imagesList=imagesList;
        this.competitionEntryModals=new ArrayList<> ();
        this.problems=new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow () != null){
            getWindow ().requestFeature (Window.FEATURE_NO_TITLE);
        }
        setContentView (R.layout.images_list_dialog);
        // This must come after setContentView.
        getWindow ().setLayout (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        closeBtn=findViewById (R.id.closeBtn);
        recyclerView=findViewById (R.id.completed_recyclerView);
        // A fresh list for each onCreate, shared by reference with every adapter built here and
        // with the preview dialog.
        localImagesList=new ArrayList<> ();
        // Database reads run off the main thread. The adapter is built first with an empty local
        // list, and the stored bitmaps join that list on the main thread when it is rebuilt.
        new Thread (()->{
            // Only the full constructor sets up the database and entry
            if (db!=null){
            // Reads stored HorseImage rows by the entry's competition id, passing false as the
            // second argument.
            List <HorseImage> horseImages=db.getHorseImageDao ().getAll (competitionEntryModal.getCompID (),false);
                List <Bitmap> storedImages=new ArrayList<> ();
                for(int i=0;i<horseImages.size ();i++){
                    storedImages.add (byteToBitmap (horseImages.get (i).getImage ()));

                }
              // An empty result leaves the first adapter in place, so nothing is posted back.
              if (!storedImages.isEmpty ()){
                  // The shared list and the RecyclerView are only touched on the main thread,
                  // posted through the activity.
                  mainActivity.runOnUiThread (()->{
                      localImagesList.addAll (storedImages);
                      setUpRecyclerView (imagesList);
                  });
              }
            }
        }).start ();
        GridLayoutManager gridLayoutManager;
        // Tablets get 6 columns and other devices 4, so 9 images fill two rows (6 + 3) on a tablet
        // and three rows (4 + 4 + 1) elsewhere.
        if(Utils.isTablet (getContext ())){
             gridLayoutManager = new GridLayoutManager (getContext (),6);
        }
        else {
            gridLayoutManager = new GridLayoutManager (getContext (),4);
        }
        recyclerView.setLayoutManager (gridLayoutManager);
        recyclerView.setHasFixedSize (true);
        closeBtn.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // The riders dialog gets the same lists and filters them down to checked-in
                // entries itself.
                dismiss ();
                new SubmittedRidersDialog (getContext (), competitionEntryModals, problems,problemModalList,mainActivity).show ();
            }
        });
         // Runs before the background read can post, so the grid may first show only URL images.
         setUpRecyclerView (imagesList);
    }

    private void setUpRecyclerView(List <String> imagesList){
        // Each call makes a new adapter over the same local list; a tap dismisses this dialog and
        // opens the preview with the URL and bitmap the adapter hands back.
        HorseImagesAdapter adapter = new HorseImagesAdapter (getContext (),imagesList, localImagesList, new HorseImagesAdapter.OnClickListener () {
            @Override
            public void onImageClicked(String url, Bitmap bitmap) {
                dismiss ();
                new ImagePreviewDialog (getContext (),url,competitionEntryModal,competitionEntryModals,problems,problemModalList,localImagesList,bitmap,mainActivity).show ();
            }
        });
        recyclerView.setAdapter (adapter);
    }
    /**
     * Decodes the whole array; BitmapFactory returns null for undecodable data, and a null array
     * throws on its length.
     */
    public static Bitmap byteToBitmap(byte[] byteArr){
        return BitmapFactory.decodeByteArray(byteArr, 0, byteArr.length);
    }
}
