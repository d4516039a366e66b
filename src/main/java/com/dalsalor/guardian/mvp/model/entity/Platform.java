/*
 * A greenDAO entity whose fields PlatformDao writes to and reads from the PLATFORM table. dbId is
 * the local row id and is separate from the server's id.
 */
package com.dalsalor.guardian.mvp.model.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A game platform (from the server, kept in the PLATFORM table). id is the server's id, as text. */
@Entity
public class Platform {

    /**
     * A null dbId means the object has not been inserted; PlatformDao sets it from the new row id
     * after the insert.
     */
    @Id
    private Long dbId;
    private String id;
    private String name;
    private String icon;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
