/*
 * Turns Firebase Remote Config values into typed ad and update settings. The constructor reads
 * eight keys, each holding a JSON object, and lets Gson map each one to its nested class; the
 * results sit in private fields behind getters and setters. Six nested classes carry a frequency
 * and a show flag, InterExit carries only a show flag, and Update carries a version string with
 * show and force-show flags.
 */
package ak.akx.kidsquiz.Model;

import androidx.annotation.Keep;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

@Keep
public class RemoteConfig {
    /**
     * A field ends up null when Gson received empty text for its key, because fromJson returns
     * null for empty input; callers of the getters must allow for that.
     */
    private InterResult interResult;
    private InterTopic interTopic;
    private InterFact interFact;
    private BannerTopic bannerTopic;
    private BannerLevel bannerLevel;
    private BannerResult bannerResult;
    private InterExit interExit;
    private Update update;

    /**
     * Reads the keys in a fixed order with one Gson instance. Malformed JSON in any key makes
     * fromJson throw JsonSyntaxException, which is not caught here, so construction fails. JSON
     * property names must match the Java field names, e.g. {"frequency":3,"isShow":false} for
     * interResult.
     */
    public RemoteConfig(FirebaseRemoteConfig document) {
        Gson mapper = new Gson();
        setInterResult(mapper.fromJson(document.getString("interResult"), InterResult.class));
        setInterTopic(mapper.fromJson(document.getString("interTopic"), InterTopic.class));
        setInterFact(mapper.fromJson(document.getString("interFact"), InterFact.class));
        setBannerTopic(mapper.fromJson(document.getString("bannerTopic"), BannerTopic.class));
        setBannerLevel(mapper.fromJson(document.getString("bannerLevel"), BannerLevel.class));
        setBannerResult(mapper.fromJson(document.getString("bannerResult"), BannerResult.class));
        setInterExit(mapper.fromJson(document.getString("interExit"), InterExit.class));
        setUpdate(mapper.fromJson(document.getString("update"), Update.class));
    }

    public BannerLevel getBannerLevel() {
        return bannerLevel;
    }

    public BannerResult getBannerResult() {
        return bannerResult;
    }

    public BannerTopic getBannerTopic() {
        return bannerTopic;
    }

    public InterExit getInterExit() {
        return interExit;
    }

    public InterFact getInterFact() {
        return interFact;
    }

    public InterResult getInterResult() {
        return interResult;
    }

    public InterTopic getInterTopic() {
        return interTopic;
    }

    public Update getUpdate() {
        return update;
    }

    public void setBannerLevel(BannerLevel bannerLevel) {
        this.bannerLevel = bannerLevel;
    }

    public void setBannerResult(BannerResult bannerResult) {
        this.bannerResult = bannerResult;
    }

    public void setBannerTopic(BannerTopic bannerTopic) {
        this.bannerTopic = bannerTopic;
    }

    public void setInterExit(InterExit interExit) {
        this.interExit = interExit;
    }

    public void setInterFact(InterFact interFact) {
        this.interFact = interFact;
    }

    public void setInterResult(InterResult interResult) {
        this.interResult = interResult;
    }

    public void setInterTopic(InterTopic interTopic) {
        this.interTopic = interTopic;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    /**
     * None of the nested classes has a no-argument constructor, so Gson creates them without
     * running any constructor or field initializer. A property missing from the JSON therefore
     * comes out 0, false or null, not the declared default; for example {"isShow":true} gives
     * frequency 0, not 1.
     */
    @Keep
    public static class InterResult {
        /**
         * The constructor overwrites both values and Gson skips initializers, so these defaults do
         * not survive either path.
         */
        private int frequency = 1;
        private boolean isShow = true;

        public InterResult(int frequency, boolean isShow) {
            this.setFrequency(frequency);
            this.setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    @Keep
    public static class InterTopic {
        private int frequency = 1;
        private boolean isShow = true;

        public InterTopic(int frequency, boolean isShow) {
            this.setFrequency(frequency);
            this.setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    @Keep
    public static class InterFact {
        private int frequency = 1;
        private boolean isShow = true;

        public InterFact(int frequency, boolean isShow) {
            this.setFrequency(frequency);
            this.setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    @Keep
    public static class BannerTopic {
        private int frequency = 1;
        private boolean isShow = true;

        public BannerTopic(int frequency, boolean isShow) {
            this.setFrequency(frequency);
            this.setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    @Keep
    public static class BannerLevel {
        private int frequency = 1;
        private boolean isShow = true;

        public BannerLevel(int frequency, boolean isShow) {
            this.setFrequency(frequency);
            this.setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    @Keep
    public static class BannerResult {
        private int frequency = 1;
        private boolean isShow = true;

        public BannerResult(int frequency, boolean isShow) {
            this.setFrequency(frequency);
            this.setShow(isShow);
        }

        public int getFrequency() {
            return frequency;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * Holds only a show flag; Gson leaves it false when the JSON omits isShow.
     */
    @Keep
    public static class InterExit {
        private boolean isShow = true;

        public InterExit(boolean isShow) {
            this.setShow(isShow);
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    /**
     * Gson maps the JSON properties version, isShow and isForceShow; an omitted one comes out null
     * or false, so getVersion can return null.
     */
    @Keep
    public static class Update {
        /**
         * Like the other defaults here, this string is replaced by the constructor argument and
         * skipped by Gson.
         */
        private String version = "19.4.0";
        private boolean isShow = false;
        private boolean isForceShow = false;

        public Update(String version, boolean isShow, boolean isForceShow) {
            this.setVersion(version);
            this.setShow(isShow);
            this.setForceShow(isForceShow);
        }

        public String getVersion() {
            return version;
        }

        public boolean isForceShow() {
            return isForceShow;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setForceShow(boolean forceShow) {
            isForceShow = forceShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
