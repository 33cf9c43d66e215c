/*
 * Declares no fields, so Gson maps any user object to an empty instance.
 */
package selbenia.songsbysoundcloud.freesearchmp3music.soundcloud.model;

public class User {
}
