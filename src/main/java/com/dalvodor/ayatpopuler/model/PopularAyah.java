/*
 * Plain data holder for one ayah entry: surah names, ayah number, Arabic text, an audio number and
 * audio reference, and two translations. Fields are public, so the getters and setters reach the
 * same values as direct field access, under shorter names; getName, for example, reads surah_name.
 */
package com.dalvodor.ayatpopuler.model;

public class PopularAyah {
    public String surah_name;
    public String surah_name_en;
    public Integer no;
    public String arabic;
    public Integer audio_no;
    public String audio;
    public String translation;
    public String translation_en;

    public PopularAyah() {}

    /**
     * Sets only surah_name; every other field stays null.
     */
    public PopularAyah(String name) {
        this.surah_name = name;
    }

    /**
     * Fills every field except surah_name, which stays null, so getName returns null for objects
     * built this way.
     */
    public PopularAyah(String nameEn,
                       Integer ayahNo, String arabic, Integer audioNo,
                       String audio,
                       String translation, String translationEn ) {

        this.surah_name_en = nameEn;
        this.no = ayahNo;
        this.arabic = arabic;
        this.audio_no = audioNo;
        this.audio = audio;
        this.translation = translation;
        this.translation_en = translationEn;
    }

    public String getName() {
        return surah_name;
    }

    public String getNameEn() {
        return surah_name_en;
    }

    /**
     * Returns the boxed Integer as stored, so callers that unbox it must handle null when no
     * constructor or setter supplied it.
     */
    public Integer getAyahNo() {
        return no;
    }

    public String getArabic() {
        return arabic;
    }

    public Integer getAudioNo() {
        return audio_no;
    }

    public String getAudio() {
        return audio;
    }

    public String getTranslation() {
        return translation;
    }

    public String getTranslationEn() {
        return translation_en;
    }

    public void setName(String surah_name) {
        this.surah_name = surah_name;
    }

    public void setNameEn(String surah_name_en) {
        this.surah_name_en = surah_name_en;
    }

    public void setAyahNo(Integer no) {
        this.no = no;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public void setAudioNo(Integer audio_no) {
        this.audio_no = audio_no;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setTranslationEn(String translation_en) {
        this.translation_en = translation_en;
    }


}
