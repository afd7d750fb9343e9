package fr.pcsoft.wdjava.database.model;

/**
 * Operation that does nothing.
 */
final class HfNoOpResult extends HfResultBase {
    public HfNoOpResult(int code, String msg) {
        super(code, msg);
    }

    /**
     * Does nothing.
     *
     * @return always 0.
     */
    @Override
    public int execute() {
        return 0;
    }
}
