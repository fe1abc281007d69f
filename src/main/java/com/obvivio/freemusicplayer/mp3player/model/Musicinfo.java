/*
 * Holder for a track's descriptive music attributes, kept as strings, plus a nested Tags object,
 * with only getters and setters.
 */
package com.obvivio.freemusicplayer.mp3player.model;

public class Musicinfo {
    /**
     * Every attribute is a free-form string, so no set of allowed values is enforced here.
     */
    private String acousticelectric, gender, lang, speed, vocalinstrumental;
    /**
     * Stays null until setTags is called.
     */
    private Tags tags;

    public String getAcousticelectric() {
        return acousticelectric;
    }

    public void setAcousticelectric(String acousticelectric) {
        this.acousticelectric = acousticelectric;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getVocalinstrumental() {
        return vocalinstrumental;
    }

    public void setVocalinstrumental(String vocalinstrumental) {
        this.vocalinstrumental = vocalinstrumental;
    }

    public Tags getTags() {
        return tags;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }
}
