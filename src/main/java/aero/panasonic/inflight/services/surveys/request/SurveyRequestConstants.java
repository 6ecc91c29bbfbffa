/*
 * Holds the string keys, question-type names and query-string separators shared by the survey
 * request classes.
 */
package aero.panasonic.inflight.services.surveys.request;

/**
 * Class for holding Survey Constants
 *
 */
public class SurveyRequestConstants {

    /**
     * Locale.ROOT keeps the lowercasing independent of the device locale, giving "survey_id".
     */
    public static final String SURVEY_ID = "SURVEY_ID".toLowerCase(java.util.Locale.ROOT);

    public static final String COMPLETED = "completed";

    public static final class QuestionType {
        public final static String MCQ = "mcq";
        public final static String MCQ_OTHER = "mcqOther";
        public final static String MCQ_MANY = "mcqMany";
        public final static String MCQ_OTHER_MANY = "mcqOtherMany";
        public final static String ORDINAL = "ordinalResponse";
        public final static String SEMANTIC_DEFFERENTIAL = "semanticDifferential";
        public final static String LIKERT = "likertScale";
        public final static String FREE_TEXT = "freeTextResponse";
    }

    /**
     * These four join query parameters, as in "?id=3,7&lang=en".
     */
    public static final String PARAM_DELIMITER = "?";

    public static final String PARAM_COMMA = ",";

    public static final String PARAM_SEAPRATOR = "=";

    public static final String PARAM_COMBINE = "&";

    /**
     * A top-level key whose presence in a reply makes the request classes report onError instead
     * of data.
     */
    public static final String ERROR = "error";

    public static final String INDEX = "current_index";

    public static final String DATA = "data";
}
