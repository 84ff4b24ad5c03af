// Stand-in for Gson's JsonIOException (renamed parse.JsonFailure).
package parse;

public class JsonFailure extends RuntimeException {
    public JsonFailure(String message) {
        super(message);
    }
}
