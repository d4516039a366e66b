/*
 * Holds one downloaded package as a greenDAO entity: the URL it came from, its platform and game,
 * the package name and the path of its file. greenDAO maps the fields to table columns through
 * AppMessageDao, with dbId as the row id. Rows are turned back into objects through the setters,
 * so each field keeps both a getter and a setter.
 */
package com.dalsalor.guardian.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A downloaded package (APP_MESSAGE table): its URL, file, package name and game. */
@Entity
public class AppMessage {

    /**
     * A null dbId marks an object not yet inserted; inserting fills it with the new row id.
     */
    @Id
    private Long dbId;
    private String url;
    private String platformId;
    private String platfromName;
    private String name;
    private String packageName;
    private String gameId;
    private String filePath;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatfromName() {
        return platfromName;
    }

    public void setPlatfromName(String platfromName) {
        this.platfromName = platfromName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
