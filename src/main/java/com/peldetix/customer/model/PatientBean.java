package com.peldetix.customer.model;

/**
 * A user asking to become a contact; accepted tells whether the request was taken.
 */
public class PatientBean {
    private long id;
    private String name;
    private boolean accepted;
    private ImageUrl portraitImage;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public ImageUrl getPortraitImage() {
        return portraitImage;
    }

    public static class ImageUrl {
        private String id;
        private String ext;

        public String getId() {
            return id;
        }

        public String getExt() {
            return ext;
        }
    }
}
