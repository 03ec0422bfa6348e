package app.viewmodel;

import app.contract.Holder;

public class DataState extends Holder<Object>{

    public static final class Idle extends DataState {

    }

    public static final class Loading extends DataState {

        public int count;
    }

    public static final class Failure extends DataState {

        public int code;
        public String message;
        public boolean retryable;
    }
}
