/*
 * Reply to uploadImageFile, holding the stored file path and a success flag read from the keys
 * filepath and isSuccessfull.
 */
package com.soldator.dews.restClient.response;

import com.google.gson.annotations.Expose;

public class UploadFileResponse {

    @Expose
    String filepath;
    @Expose
    boolean isSuccessfull;

    public String getFilepath() {
        return filepath;
    }

    public boolean isIsSuccessfull() {
        return isSuccessfull;
    }
}
