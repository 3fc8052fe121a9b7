-- Asset gf-ro.db of GfDatabaseRo (Room version 2).
-- categories_ro / messages_ro: the tables AppDaoRo reads (entities CategoryModelRo, MessageModelRo).
CREATE TABLE `categories_ro` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_ro` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Ro reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_ro
-- whose updates go to messages_ro. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_ro`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_ro` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_ro VALUES(1, 'Mesaje de dragoste', 'Love Messages');
INSERT INTO categories_ro VALUES(2, 'Bună dimineața', 'Good Morning Messages');
INSERT INTO categories_ro VALUES(3, 'Mi-e dor de tine', 'Miss You Messages');
INSERT INTO messages_ro VALUES(1, 'Te iubesc mai mult decât pot spune cuvintele.', 0, 1);
INSERT INTO messages_ro VALUES(2, 'Ești întreaga mea lume.', 0, 1);
INSERT INTO messages_ro VALUES(3, 'Fiecare clipă cu tine este un dar.', 0, 1);
INSERT INTO messages_ro VALUES(4, 'Inima mea îți aparține pentru totdeauna.', 0, 1);
INSERT INTO messages_ro VALUES(5, 'Bună dimineața, iubirea mea! O zi frumoasă.', 0, 2);
INSERT INTO messages_ro VALUES(6, 'Trezește-te, raza mea de soare. Mă gândesc la tine.', 0, 2);
INSERT INTO messages_ro VALUES(7, 'Mi-e atât de dor de tine.', 0, 3);
INSERT INTO messages_ro VALUES(8, 'Fiecare zi fără tine pare lungă.', 0, 3);
PRAGMA user_version = 2;
