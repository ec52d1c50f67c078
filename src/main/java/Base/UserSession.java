/*
 * Keeps the logged-in TblUser and an administrator flag in one object stored under a fixed HTTP
 * session attribute. The static methods find the HTTP session through getCurrentSession and
 * create, read or clear that attribute. createCurrentUserSession must run before
 * getCurrentUserSession or removeCurrentUserSession can return a non-null value.
 */
package Base;

import Entities.TblUser;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This represents all the current user data necessary
 * 
 */
public class UserSession {

    /**
     * Session attribute key under which the UserSession object is stored.
     */
    public static final String PROP_USER_SESSION = UserSession.class.getName();

    /**
     * Set once by the private constructor and never reassigned, so a different user needs a new
     * UserSession.
     */
    private TblUser currentUser;

    /**
     * The HTTP request being served on this thread, set and cleared by UserSessionFilter.
     */
    static final ThreadLocal<HttpServletRequest> CURRENT_REQUEST = new ThreadLocal<>();

    /**
     * Create a new UserSession for the specified user.
     * 
     * @param currentUser  the TblUser
     */
    private UserSession(TblUser currentUser) {
        this.currentUser = currentUser;
    }
    /**
     * Creates a UserSession for the specified user and places the UserSession into the HTTP 
     * user session.
     * 
     * @param currentUser  the TblUser
     * @return the UserSession
     */
    public static UserSession createCurrentUserSession(TblUser currentUser) {
        // Without an HTTP session there is nowhere to store the object, so this throws instead of
        // returning a UserSession no later lookup could find.
        HttpSession httpSession = getCurrentSession();
        if (httpSession == null) {
            throw new IllegalArgumentException("No HTTP session found");
        }

        UserSession userSession = new UserSession(currentUser);
        // Replaces any UserSession already stored, so creating one again discards the previous
        // user and its administrator flag.
        httpSession.setAttribute(PROP_USER_SESSION, userSession);
        return userSession;
    }

    /**
     * Returns the <code>UserSession</code> of the current HTTP session; no new session is created.
     * 
     * @param httpRequest  the HTTP request (unused)
     * @return  the <code>UserSession</code> object, or null if there is none
     */
    public static UserSession createWebSession(HttpServletRequest httpRequest) {
        return getCurrentUserSession();
    }

    /**
     * Obtain the <code>UserSession</code> of the current <code>HttpSession</code>, and remove it from the session.
     * 
     * @return  the <code>UserSession</code> or null indicating than no session was removed.
     */
    public static UserSession removeCurrentUserSession() {
        HttpSession httpSession = getCurrentSession();
        if (httpSession == null) {
            throw new IllegalArgumentException("No HTTP session found");
        }
        UserSession userSession = (UserSession) httpSession.getAttribute(PROP_USER_SESSION);
        // Under the servlet API, setting an attribute to null has the same effect as removing it.
        httpSession.setAttribute(PROP_USER_SESSION, null);
        return userSession;
    }

    /**
     * Get the current user session.
     * 
     * @return the UserSession 
     */
    public static UserSession getCurrentUserSession() {
        HttpSession httpSession = getCurrentSession();
        if (httpSession == null) {
            // Returning null here, rather than throwing as the create and remove methods do, lets
            // callers treat a missing HTTP session the same as not being logged in.
            return null;
        }
        UserSession userSession = (UserSession) httpSession.getAttribute(PROP_USER_SESSION);
        return userSession;
    }

    /**
     * Get the current HTTP session or null if no session.
     * 
     * @return  the http session (null if no session)
     */
    private static HttpSession getCurrentSession() {
        HttpServletRequest request = CURRENT_REQUEST.get();
        return request == null ? null : request.getSession(true);
    }

    /**
     * Get the current user.
     * 
     * @return the TblUser
     */
    public TblUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Get the current user id.
     * 
     * @return the user id
     */
    public Integer getCurrentUserId() {
        // Needs a non-null user from creation; with a null currentUser this raises
        // NullPointerException.
        return getCurrentUser().getUserId();
    }
    
    /**
     * Starts false for every new UserSession and changes only through setIsAdministrator.
     */
    private boolean isAdministrator = false;
    
    /**
     * Should only be called internally and only after verifying that the user is an administrator
     * @param b 
     */
    public void setIsAdministrator(boolean b) {
        isAdministrator = b;
    }
    
    /**
     * Is the current user an administrator
     * @return true if current user is an administrator
     */
    public boolean getIsAdministrator() {
        return isAdministrator;
    }
    
}
