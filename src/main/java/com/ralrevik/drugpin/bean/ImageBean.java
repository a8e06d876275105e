/*
 * Carries the description of one attachment, with every field, including the id and the file size,
 * kept as a String exactly as given to its setter. Nothing here parses or checks these values, so
 * a size such as "2048" must be converted by the caller before any arithmetic.
 */
package com.ralrevik.drugpin.bean;

public class ImageBean {

    private String AttachmentType;
    private String AttachmentUrl;
    private String AttachmentName;
    private String AttachmentFileSize;
    private String AttachmentExtention;
    /**
     * Stored and returned by reference like the other strings; no encoding, decoding or length
     * limit is applied here.
     */
    private String FileData;
    private String Id;

    public String getAttachmentType() {
        return AttachmentType;
    }

    public void setAttachmentType(String AttachmentType) {
        this.AttachmentType = AttachmentType;
    }

    public String getAttachmentUrl() {
        return AttachmentUrl;
    }

    public void setAttachmentUrl(String AttachmentUrl) {
        this.AttachmentUrl = AttachmentUrl;
    }

    public String getAttachmentName() {
        return AttachmentName;
    }

    public void setAttachmentName(String AttachmentName) {
        this.AttachmentName = AttachmentName;
    }

    public String getAttachmentFileSize() {
        return AttachmentFileSize;
    }

    public void setAttachmentFileSize(String AttachmentFileSize) {
        this.AttachmentFileSize = AttachmentFileSize;
    }

    public String getAttachmentExtention() {
        return AttachmentExtention;
    }

    public void setAttachmentExtention(String AttachmentExtention) {
        this.AttachmentExtention = AttachmentExtention;
    }

    public String getFileData() {
        return FileData;
    }

    public void setFileData(String FileData) {
        this.FileData = FileData;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }
}
