/*
 * Holds one taluka record, eight string fields plus an int parentId, and lets Android pass it
 * between components through Parcelable. The Parcel constructor and writeToParcel must handle the
 * nine values in the same order, because a Parcel stores them by position and not by name. Android
 * rebuilds instances through the static CREATOR, which calls that constructor.
 */
package com.alterel.khelgujarat.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TalukaBean implements Parcelable {

    String id;
    String name;
    String district_id;
    String created;
    String modified;
    String distict;
    /**
     * parentId is the only field that is not a String, so it is written with writeInt and read
     * with readInt.
     */
    int parentId;
    String talukaCode;
    String nameGujarati;

    public TalukaBean(String id, String name, String district_id, String created, String modified, String distict, int parentId, String talukaCode, String nameGujarati) {
        this.id = id;
        this.name = name;
        this.district_id = district_id;
        this.created = created;
        this.modified = modified;
        this.distict = distict;
        this.parentId = parentId;
        this.talukaCode = talukaCode;
        this.nameGujarati = nameGujarati;
    }

    /**
     * Reads the values in the exact order writeToParcel writes them. If a field is added, removed
     * or moved on only one side, every later value shifts; for example, parentId is the seventh
     * value and is read as an int.
     */
    public TalukaBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        district_id = in.readString();
        created = in.readString();
        modified = in.readString();
        distict = in.readString();
        parentId = in.readInt();
        talukaCode = in.readString();
        nameGujarati = in.readString();
    }

    /**
     * Android finds this static field by its name when it unmarshals the object. createFromParcel
     * passes to the Parcel constructor, and newArray returns an array of the given size that holds
     * only nulls.
     */
    public static final Creator<TalukaBean> CREATOR = new Creator<TalukaBean>() {
        @Override
        public TalukaBean createFromParcel(Parcel in) {
            return new TalukaBean(in);
        }

        @Override
        public TalukaBean[] newArray(int size) {
            return new TalukaBean[size];
        }
    };

    /**
     * Leaves every String field null and parentId at 0 until the setters fill them.
     */
    public TalukaBean() {
    }

    @Override
    public int describeContents() {
        // Returns zero because the contents hold no file descriptors, only strings and one int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(district_id);
        dest.writeString(created);
        dest.writeString(modified);
        dest.writeString(distict);
        dest.writeInt(parentId);
        dest.writeString(talukaCode);
        dest.writeString(nameGujarati);
    }

    public String getId() {
        return id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistict() {
        return distict;
    }

    public void setDistict(String distict) {
        this.distict = distict;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getTalukaCode() {
        return talukaCode;
    }

    public void setTalukaCode(String talukaCode) {
        this.talukaCode = talukaCode;
    }

    public String getNameGujarati() {
        return nameGujarati;
    }

    public void setNameGujarati(String nameGujarati) {
        this.nameGujarati = nameGujarati;
    }
}
