/*
 * Groups one coach, one venue, one sport and one event object in a single holder, with a getter
 * and setter for each. No field is set at construction, so each getter returns null until its
 * setter is called. The fields are package-private, so classes in the same package can also read
 * or change them directly.
 */
package com.alterel.khelgujarat.bean;

public class VenueBatchBean {

    CoachBean coachBean;
    VenueBean venueBean;
    SportBean sportBean;
    EventBean eventBean;

    public CoachBean getCoachBean() {
        return coachBean;
    }

    public void setCoachBean(CoachBean coachBean) {
        this.coachBean = coachBean;
    }

    public VenueBean getVenueBean() {
        return venueBean;
    }

    public void setVenueBean(VenueBean venueBean) {
        this.venueBean = venueBean;
    }

    public SportBean getSportBean() {
        return sportBean;
    }

    public void setSportBean(SportBean sportBean) {
        this.sportBean = sportBean;
    }

    public EventBean getEventBean() {
        return eventBean;
    }

    public void setEventBean(EventBean eventBean) {
        this.eventBean = eventBean;
    }
}
