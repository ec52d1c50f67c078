/*
 * Wraps any throwable as a java.rmi.RemoteException. An existing RemoteException is returned
 * unchanged, so it is never wrapped twice.
 */
package Exceptions;

import java.rmi.RemoteException;

public class Exceptions_2 {

    public static RemoteException createRemoteException(Throwable cause) {
        if (cause instanceof RemoteException) {
            return (RemoteException) cause;
        } else {
            // Without a caller message, the fixed text "Error" is used.
            return new RemoteException("Error", cause);
        }
    }
    
    public static RemoteException createRemoteException(String msg,
            Throwable cause) {
        if (cause instanceof RemoteException) {
            return (RemoteException) cause;
        } else {
            return new RemoteException(msg, cause);
        }
    }
    
}
