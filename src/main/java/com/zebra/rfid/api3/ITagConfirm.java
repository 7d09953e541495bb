/*
 * Defines a tag-confirm operation that is started for a MAC address, with or without a
 * configuration string, and can be stopped or checked for progress. DUMMY is a do-nothing
 * implementation.
 */
package com.zebra.rfid.api3;

public interface ITagConfirm {
   public void perform(String macAddress, String configuration)
           throws InvalidUsageException, OperationFailureException;


    public void perform(String macAddress)
            throws InvalidUsageException, OperationFailureException;

    public TagData[] getMaskedTags(TagData[] tagData);

    public boolean isTagConfirmPerforming();

    void stop() throws InvalidUsageException, OperationFailureException;

     /**
      * Interface fields are implicitly public static final, so there is one shared DUMMY. Its
      * getMaskedTags returns null rather than the input, so callers must handle null.
      */
     ITagConfirm DUMMY = new ITagConfirm() {
        @Override
        public void perform(String s, String s1) {

        }

        @Override
        public void perform(String s) {

        }

        @Override
        public TagData[] getMaskedTags(TagData[] tagData) {
            return null;
        }

        @Override
        public boolean isTagConfirmPerforming() {
            return false;
        }

        @Override
        public void stop() {

        }
    };

}
