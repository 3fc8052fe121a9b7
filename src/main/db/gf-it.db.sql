-- Asset gf-it.db of GfDatabaseIt (Room version 2).
-- category_it / msgs_it: the tables AppDaoIt reads (entities CategoryModelIt, MessageModelIt).
CREATE TABLE `category_it` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_it` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_It reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_it
-- whose updates go to msgs_it. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_it`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_it` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_it VALUES(1, 'Messaggi d''amore', 'Love Messages');
INSERT INTO category_it VALUES(2, 'Buongiorno', 'Good Morning Messages');
INSERT INTO category_it VALUES(3, 'Mi manchi', 'Miss You Messages');
INSERT INTO msgs_it VALUES(1, 'Ti amo più di quanto le parole possano dire.', 0, 1);
INSERT INTO msgs_it VALUES(2, 'Sei tutto il mio mondo.', 0, 1);
INSERT INTO msgs_it VALUES(3, 'Ogni momento con te è un regalo.', 0, 1);
INSERT INTO msgs_it VALUES(4, 'Il mio cuore è tuo per sempre.', 0, 1);
INSERT INTO msgs_it VALUES(5, 'Buongiorno, amore mio! Buona giornata.', 0, 2);
INSERT INTO msgs_it VALUES(6, 'Svegliati, raggio di sole. Sto pensando a te.', 0, 2);
INSERT INTO msgs_it VALUES(7, 'Mi manchi tantissimo.', 0, 3);
INSERT INTO msgs_it VALUES(8, 'Ogni giorno senza di te è lungo.', 0, 3);
PRAGMA user_version = 2;
