/*
 * Result wrapper whose getValue casts the payload to the caller's type, unchecked.
 */
package app.contract;

public class Result<M> {
    public M value;


    public  final <T> T getValue(){
        try {
            return (T) value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
