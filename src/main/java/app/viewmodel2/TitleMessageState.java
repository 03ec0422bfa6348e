/*
 * Model holding a title and a message as two separate String results, each with its own handler.
 */
package app.viewmodel2;

import app.contract.Model;
import app.contract.ResultHandler;

public final class TitleMessageState extends Model {

    public final ResultHandler<String> titleData = new ResultHandler<>();

    public final ResultHandler<String> messageData = new ResultHandler<>();

}
