/*
 * Read-only holder for one attachment parsed by Gson: the JSON id and type keys fill idAttachment
 * and attachmentType, and filename matches by its own name.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class AttachmentsM {
    @SerializedName("id")
    private String idAttachment;
    private String filename;
    @SerializedName("type")
    private int attachmentType;

    public String getIdAttachment() {
        return idAttachment;
    }

    public String getFilename() {
        return filename;
    }

    public int getAttachmentType() {
        return attachmentType;
    }
}
