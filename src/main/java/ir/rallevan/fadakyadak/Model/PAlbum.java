/*
 * A picture entry (id, image path and a selected flag) that can be placed in Intents and Bundles
 * because it implements Parcelable.
 */
package ir.rallevan.fadakyadak.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class PAlbum implements Parcelable {
    private String id;
    private String img;
    private boolean selected;

    /**
     * The selected flag starts out false here.
     */
    public PAlbum(String id, String img) {
        this.id = id;
        this.img = img;
    }

    /**
     * Must read the fields in the order writeToParcel writes them: id, then img, then selected as
     * a single byte.
     */
    protected PAlbum(Parcel in) {
        id = in.readString();
        img = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Creator<PAlbum> CREATOR = new Creator<PAlbum>() {
        @Override
        public PAlbum createFromParcel(Parcel in) {
            return new PAlbum(in);
        }

        @Override
        public PAlbum[] newArray(int size) {
            return new PAlbum[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(img);
        // One byte stands for the boolean, 1 for true and 0 for false, matching the read in the
        // Parcel constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
