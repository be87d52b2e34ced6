package com.welnelin.livescoresteward.modals;

/**
 * A photo taken of an entry's horse, kept until it has been uploaded. HorseImageDao_Impl reads and
 * writes the fields directly.
 */
public class HorseImage {

    public int id;
    public int compId;
    public byte[] image;
    public boolean uploaded;

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
