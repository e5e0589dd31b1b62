/*
 * Static slot for one shared instance, which starts null.
 */
package com.zaltelin.centralbankupi.session;

public class SingletonHolder2 {

    public static SingletonHolder2 instance = null;

}
