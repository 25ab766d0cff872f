/*
 * Holds one shared constant: a default page size of 20.
 */
package app.common;

public class AppConstants {
    public static final int DEFAULT_PAGE_SIZE = 20;

}
